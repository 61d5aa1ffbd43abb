/*
 * Loads ayas by sura, page, juz and hizb through DataAccess under Robolectric, and checks the
 * counts and the joined sura, juz, hizb and page rows by reading private fields.
 */
package com.obvebex.database;

import com.obvebex.model.Aya;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DataAccessTest {

    // The models expose no getters for the joined rows, so the test reads their fields.
    private static Object get(Object model, String path) throws Exception {
        // Walks a dotted path such as "sura.titleTrans" one field at a time; getDeclaredField
        // finds only fields declared on each object's own class, not inherited ones.
        for (String name : path.split("\\.")) {
            Field field = model.getClass().getDeclaredField(name);
            field.setAccessible(true);
            model = field.get(model);
        }
        return model;
    }

    @Test
    public void ayaQueriesReturnTheirAyasWithTheJoinedRows() throws Exception {
        DataAccess data = DataAccess.getInstance(RuntimeEnvironment.getApplication());
        List<Aya> fatiha = data.getAyasBySura(1);
        assertEquals(7, fatiha.size());
        // The joined rows checked here belong to the seventh and last aya of sura 1.
        assertEquals("Al-Fatiha", get(fatiha.get(6), "sura.titleTrans"));
        assertEquals(148, get(fatiha.get(6), "juz.ayaCount"));
        assertEquals(81, get(fatiha.get(6), "hizb.ayaCount"));
        assertEquals(7, get(fatiha.get(6), "page.ayaCount"));

        assertEquals(7, data.getAyasByPage(1).size());
        assertEquals(7, data.getAyasByJuz(1).size());
        // Hizb 60 is expected to hold 4 ayas, starting in sura 112.
        List<Aya> hizb = data.getAyasByHizb(60);
        assertEquals(4, hizb.size());
        assertEquals(112, hizb.get(0).getSuraId());
        assertEquals(87, get(hizb.get(0), "hizb.suraStart"));
        assertEquals(604, get(data.getAyasByJuz(30).get(3), "page.id"));
    }
}
