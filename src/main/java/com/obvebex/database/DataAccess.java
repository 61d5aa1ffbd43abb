/*
 * Reads the app's SQLite content into model objects: the sura, page, juz and hizb tables; the ayas
 * of one sura, page, juz or hizb joined with their parent rows; and the name, dua category and dua
 * tables. One shared instance holds a SQLiteOpenHelper. Every public query follows the same steps:
 * open a readable database into the shared field, run a raw query, copy each cursor row into a new
 * model object, close the cursor, then close the database in a finally block. Each call opens and
 * closes the database itself, so callers need no setup or teardown. The returned lists stay usable
 * after the database is closed.
 */
package com.obvebex.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvebex.model.Aya;
import com.obvebex.model.Dua;
import com.obvebex.model.DuaCategory;
import com.obvebex.model.Hizb;
import com.obvebex.model.Juz;
import com.obvebex.model.Name;
import com.obvebex.model.Page;
import com.obvebex.model.Sura;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton. The constructor is private, so getInstance is the only way to obtain an object, and
 * every caller shares the same helper and database field.
 */
public class DataAccess {
    /**
     * Created by the first getInstance call and reused by every later call.
     */
    private static DataAccess instance;
    /**
     * Set by openReadableDatabase at the start of every query and closed by closeDatabase at its
     * end. Between calls it still refers to the closed database, so it is only meaningful inside
     * that open/close pair.
     */
    private SQLiteDatabase database;
    /**
     * Built once in the constructor and used by every query to obtain the database.
     */
    private final SQLiteOpenHelper helper;

    /**
     * Closes whatever database the most recent openReadableDatabase stored. The null check covers
     * the field's initial value before any query has run.
     */
    private void closeDatabase() {
        if (this.database != null) {
            this.database.close();
        }
    }

    /**
     * Replaces the shared field with the helper's readable database. Each public method calls this
     * before its try block, so if opening throws, that method's finally never runs and
     * closeDatabase is not called.
     */
    private void openReadableDatabase() {
        this.database = this.helper.getReadableDatabase();
    }

    /**
     * The context goes straight to DatabaseHelper, and the helper keeps it for the life of this
     * instance.
     */
    private DataAccess(Context context) {
        this.helper = new DatabaseHelper(context);
    }

    /**
     * Returns the single instance, creating it on first use. The context passed on later calls is
     * ignored, so the helper always holds the context from the very first call.
     */
    public static DataAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DataAccess(context);
        }
        return instance;
    }

    /**
     * Returns one Sura per row of quran_sura. The query has no ORDER BY, so rows come in whatever
     * order SQLite yields. An empty table gives an empty list, not null.
     */
    public List<Sura> getSuras() {
        ArrayList<Sura> list = new ArrayList<>();
        openReadableDatabase();
        try {
            // SELECT * returns every column and each is then looked up by name, so column order in
            // the table does not matter. A renamed or missing column makes getColumnIndexOrThrow
            // throw IllegalArgumentException, which the catch below handles.
            Cursor cursor = this.database.rawQuery("SELECT * FROM quran_sura", null);
            // If rawQuery returns null, no rows are read and the method returns the still-empty
            // list.
            if (cursor != null) {
                try {
                    // moveToFirst is false for zero rows, which skips the loop entirely. The
                    // do-while shape reads the first row before the first moveToNext, which would
                    // otherwise skip it.
                    if (cursor.moveToFirst()) {
                        do {
                            Sura sura = new Sura();
                            sura.setId(cursor.getInt(cursor.getColumnIndexOrThrow("su_id")));
                            sura.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("su_title")));
                            sura.setTitleTrans(cursor.getString(cursor.getColumnIndexOrThrow("su_title_trans")));
                            sura.setTitleFr(cursor.getString(cursor.getColumnIndexOrThrow("su_title_fr")));
                            sura.setTitleEng(cursor.getString(cursor.getColumnIndexOrThrow("su_title_eng")));
                            // The bismillah column is read as an int and passed through unchanged;
                            // no boolean conversion happens here.
                            sura.setBismillah(cursor.getInt(cursor.getColumnIndexOrThrow("su_bismillah")));
                            sura.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("su_aya_count")));
                            sura.setRevelationOrder(cursor.getInt(cursor.getColumnIndexOrThrow("su_revelation_order")));
                            // Copied as read; nothing here checks it against quran_aya.
                            sura.setFirstAyaId(cursor.getInt(cursor.getColumnIndexOrThrow("su_first_aya_id")));
                            list.add(sura);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable error) {
                    // Does the same cleanup try-with-resources would do. It closes the cursor,
                    // attaches any failure from close to the original error with addSuppressed so
                    // the first cause is not lost, and rethrows. The outer finally still closes
                    // the database afterwards.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    // Rethrowing a Throwable compiles without a throws clause. The try body throws
                    // no checked exceptions, so Java's precise rethrow treats this as only a
                    // RuntimeException or Error.
                    throw error;
                }
            }
            // On the normal path the cursor is closed here, inside the try. This releases it
            // before the finally closes the database it reads from.
            if (cursor != null) {
                cursor.close();
            }
            // The list holds values already copied out of the cursor, so it stays valid once the
            // cursor and database are closed.
            return list;
        } finally {
            // Runs on both return and throw, so every call that got past openReadableDatabase
            // leaves the database closed.
            closeDatabase();
        }
    }

    /**
     * Returns one Page per row of quran_page, with its id, starting sura, starting aya and aya
     * count. There is no ORDER BY, so rows come in SQLite's own order, and an empty table gives an
     * empty list.
     */
    public List<Page> getPages() {
        ArrayList<Page> list = new ArrayList<>();
        openReadableDatabase();
        try {
            // Same column-by-name lookup as getSuras. Any of the four pa_ columns missing aborts
            // the whole read with IllegalArgumentException.
            Cursor cursor = this.database.rawQuery("SELECT * FROM quran_page", null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            Page page = new Page();
                            page.setId(cursor.getInt(cursor.getColumnIndexOrThrow("pa_id")));
                            page.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("pa_sura_start")));
                            page.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("pa_aya_start")));
                            page.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("pa_aya_count")));
                            list.add(page);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable error) {
                    // Same cleanup as getSuras: close the cursor, keep a close failure as
                    // suppressed, then rethrow the original error.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
            }
            // Closed before the finally block below closes the database.
            if (cursor != null) {
                cursor.close();
            }
            return list;
        } finally {
            // Closes the database whether the list was returned or an error escaped.
            closeDatabase();
        }
    }

    /**
     * Same steps as getPages over quran_juz, filling the same four fields: id, starting sura,
     * starting aya and aya count. The result is unordered and empty when the table is empty.
     */
    public List<Juz> getJuzs() {
        ArrayList<Juz> list = new ArrayList<>();
        openReadableDatabase();
        try {
            Cursor cursor = this.database.rawQuery("SELECT * FROM quran_juz", null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            Juz juz = new Juz();
                            juz.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ju_id")));
                            juz.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("ju_sura_start")));
                            juz.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("ju_aya_start")));
                            juz.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("ju_aya_count")));
                            list.add(juz);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable error) {
                    // Close the cursor, record any close failure as suppressed, and rethrow so the
                    // caller sees the first error.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // Returned only after the cursor is closed; the database is closed by the finally on
            // the way out.
            return list;
        } finally {
            closeDatabase();
        }
    }

    /**
     * Reads quran_hizb but sets only the id and aya count on each Hizb. Start sura and start aya
     * are not set here, although the aya queries below read them from the same table.
     */
    public List<Hizb> getHizbs() {
        ArrayList<Hizb> list = new ArrayList<>();
        openReadableDatabase();
        try {
            Cursor cursor = this.database.rawQuery("SELECT * FROM quran_hizb", null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            Hizb hizb = new Hizb();
                            hizb.setId(cursor.getInt(cursor.getColumnIndexOrThrow("hi_id")));
                            hizb.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("hi_aya_count")));
                            list.add(hizb);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable error) {
                    // Same cursor cleanup as the other list queries before the error propagates.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return list;
        } finally {
            // Closes the database after the cursor, on success and on failure alike.
            closeDatabase();
        }
    }

    /**
     * Returns every aya whose ay_sura equals suraId, each carrying its own Sura, Juz, Hizb and
     * Page built from the joined row. An id that matches no aya returns an empty list.
     */
    public List<Aya> getAyasBySura(int suraId) {
        ArrayList<Aya> list = new ArrayList<>();
        openReadableDatabase();
        try {
            // The id is concatenated into the SQL as a decimal literal, so suraId 2 gives "WHERE
            // ay_sura = 2". Each LEFT JOIN keeps the aya even when its parent row is absent. The
            // distinct column prefixes (ay_, su_, hi_, ju_, pa_) keep every name unique across the
            // joined tables, which lets getColumnIndexOrThrow find each one by its bare name.
            // There is no ORDER BY.
            Cursor cursor = this.database.rawQuery("SELECT * FROM quran_aya LEFT JOIN quran_sura ON ay_sura = su_id LEFT JOIN quran_hizb ON ay_hizb = hi_id LEFT JOIN quran_juz ON ay_juz = ju_id LEFT JOIN quran_page ON ay_page = pa_id WHERE ay_sura = " + suraId, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            Aya aya = new Aya();
                            // The four foreign keys read next are stored on the Aya as plain ids.
                            // The same relations are also materialised as the nested objects
                            // further down.
                            aya.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_id")));
                            aya.setPageId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_page")));
                            aya.setPagePosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_page_position")));
                            aya.setSuraPosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_sura_position")));
                            aya.setHizbPosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_hizb_position")));
                            aya.setJuzPosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_juz_position")));
                            aya.setSuraId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_sura")));
                            aya.setJuzId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_juz")));
                            aya.setHizbId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_hizb")));
                            aya.setRoboa(cursor.getInt(cursor.getColumnIndexOrThrow("ay_roboa")));
                            aya.setAya(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya")));
                            aya.setAyaTafssir(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_tafssir")));
                            aya.setAyaFr(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_fr")));
                            aya.setAyaTrans(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_trans")));
                            aya.setAyaEng(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_eng")));
                            // A new Sura is built for every row, so ayas of the same sura get
                            // separate Sura objects with equal values rather than one shared
                            // instance.
                            Sura sura = new Sura();
                            // When the LEFT JOIN found no sura row, the su_ columns are NULL. The
                            // SQLite cursor then reads 0 through getInt and null through
                            // getString, so the Sura ends up with id 0 instead of the read
                            // failing.
                            sura.setId(cursor.getInt(cursor.getColumnIndexOrThrow("su_id")));
                            sura.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("su_title")));
                            sura.setTitleTrans(cursor.getString(cursor.getColumnIndexOrThrow("su_title_trans")));
                            sura.setTitleFr(cursor.getString(cursor.getColumnIndexOrThrow("su_title_fr")));
                            sura.setTitleEng(cursor.getString(cursor.getColumnIndexOrThrow("su_title_eng")));
                            sura.setBismillah(cursor.getInt(cursor.getColumnIndexOrThrow("su_bismillah")));
                            sura.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("su_aya_count")));
                            sura.setRevelationOrder(cursor.getInt(cursor.getColumnIndexOrThrow("su_revelation_order")));
                            sura.setFirstAyaId(cursor.getInt(cursor.getColumnIndexOrThrow("su_first_aya_id")));
                            aya.setSura(sura);
                            // Juz, Hizb and Page follow the same rule as Sura: a fresh object per
                            // row, with zero and null fields if the joined row is missing.
                            Juz juz = new Juz();
                            juz.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ju_id")));
                            juz.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("ju_aya_count")));
                            juz.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("ju_sura_start")));
                            juz.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("ju_aya_start")));
                            aya.setJuz(juz);
                            // Unlike getHizbs, this also fills the hizb's start sura and start aya
                            // from hi_sura_start and hi_aya_start.
                            Hizb hizb = new Hizb();
                            hizb.setId(cursor.getInt(cursor.getColumnIndexOrThrow("hi_id")));
                            hizb.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("hi_aya_count")));
                            hizb.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("hi_sura_start")));
                            hizb.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("hi_aya_start")));
                            aya.setHizb(hizb);
                            Page page = new Page();
                            page.setId(cursor.getInt(cursor.getColumnIndexOrThrow("pa_id")));
                            page.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("pa_aya_count")));
                            page.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("pa_sura_start")));
                            page.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("pa_aya_start")));
                            aya.setPage(page);
                            list.add(aya);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable error) {
                    // On any failure while mapping, such as a missing column in one of the five
                    // joined tables, the cursor is closed and the error rethrown with any close
                    // failure suppressed.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // Every aya in the list shares the same ay_sura, but each has its own nested objects.
            return list;
        } finally {
            // Closes the database after the cursor has been released.
            closeDatabase();
        }
    }

    /**
     * Same row mapping as getAyasBySura, filtered by ay_page instead; pageId 5 becomes "WHERE
     * ay_page = 5". An unknown page id yields an empty list.
     */
    public List<Aya> getAyasByPage(int pageId) {
        ArrayList<Aya> list = new ArrayList<>();
        openReadableDatabase();
        try {
            // Only the WHERE column differs from the other three aya queries. The joins and field
            // mapping must stay in step with them, because a column dropped from any joined table
            // breaks all four methods at getColumnIndexOrThrow.
            Cursor cursor = this.database.rawQuery("SELECT * FROM quran_aya LEFT JOIN quran_sura ON ay_sura = su_id LEFT JOIN quran_hizb ON ay_hizb = hi_id LEFT JOIN quran_juz ON ay_juz = ju_id LEFT JOIN quran_page ON ay_page = pa_id WHERE ay_page = " + pageId, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            Aya aya = new Aya();
                            aya.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_id")));
                            aya.setPageId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_page")));
                            aya.setPagePosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_page_position")));
                            aya.setSuraPosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_sura_position")));
                            aya.setHizbPosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_hizb_position")));
                            aya.setJuzPosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_juz_position")));
                            aya.setSuraId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_sura")));
                            aya.setJuzId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_juz")));
                            aya.setHizbId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_hizb")));
                            aya.setRoboa(cursor.getInt(cursor.getColumnIndexOrThrow("ay_roboa")));
                            aya.setAya(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya")));
                            aya.setAyaTafssir(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_tafssir")));
                            aya.setAyaFr(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_fr")));
                            aya.setAyaTrans(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_trans")));
                            aya.setAyaEng(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_eng")));
                            // Each row's Sura comes from that row's own ay_sura, so ayas in one
                            // page list may carry Suras with different ids.
                            Sura sura = new Sura();
                            sura.setId(cursor.getInt(cursor.getColumnIndexOrThrow("su_id")));
                            sura.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("su_title")));
                            sura.setTitleTrans(cursor.getString(cursor.getColumnIndexOrThrow("su_title_trans")));
                            sura.setTitleFr(cursor.getString(cursor.getColumnIndexOrThrow("su_title_fr")));
                            sura.setTitleEng(cursor.getString(cursor.getColumnIndexOrThrow("su_title_eng")));
                            sura.setBismillah(cursor.getInt(cursor.getColumnIndexOrThrow("su_bismillah")));
                            sura.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("su_aya_count")));
                            sura.setRevelationOrder(cursor.getInt(cursor.getColumnIndexOrThrow("su_revelation_order")));
                            sura.setFirstAyaId(cursor.getInt(cursor.getColumnIndexOrThrow("su_first_aya_id")));
                            aya.setSura(sura);
                            Juz juz = new Juz();
                            juz.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ju_id")));
                            juz.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("ju_aya_count")));
                            juz.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("ju_sura_start")));
                            juz.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("ju_aya_start")));
                            aya.setJuz(juz);
                            Hizb hizb = new Hizb();
                            hizb.setId(cursor.getInt(cursor.getColumnIndexOrThrow("hi_id")));
                            hizb.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("hi_aya_count")));
                            hizb.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("hi_sura_start")));
                            hizb.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("hi_aya_start")));
                            aya.setHizb(hizb);
                            // The joined page has pa_id equal to pageId on every row where the
                            // join matched, since the filter and the join use the same column.
                            Page page = new Page();
                            page.setId(cursor.getInt(cursor.getColumnIndexOrThrow("pa_id")));
                            page.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("pa_aya_count")));
                            page.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("pa_sura_start")));
                            page.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("pa_aya_start")));
                            aya.setPage(page);
                            list.add(aya);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable error) {
                    // Closes the cursor and rethrows the original error, keeping any close failure
                    // as suppressed.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return list;
        } finally {
            // The database is closed after the cursor on every exit path.
            closeDatabase();
        }
    }

    /**
     * Same mapping as the other aya queries, filtered on ay_juz. An id with no matching ayas
     * returns an empty list.
     */
    public List<Aya> getAyasByJuz(int juzId) {
        ArrayList<Aya> list = new ArrayList<>();
        openReadableDatabase();
        try {
            // For example, juzId 30 gives "WHERE ay_juz = 30"; the rest of the statement is
            // identical to the sura and page variants.
            Cursor cursor = this.database.rawQuery("SELECT * FROM quran_aya LEFT JOIN quran_sura ON ay_sura = su_id LEFT JOIN quran_hizb ON ay_hizb = hi_id LEFT JOIN quran_juz ON ay_juz = ju_id LEFT JOIN quran_page ON ay_page = pa_id WHERE ay_juz = " + juzId, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            Aya aya = new Aya();
                            aya.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_id")));
                            aya.setPageId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_page")));
                            aya.setPagePosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_page_position")));
                            aya.setSuraPosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_sura_position")));
                            aya.setHizbPosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_hizb_position")));
                            aya.setJuzPosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_juz_position")));
                            aya.setSuraId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_sura")));
                            aya.setJuzId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_juz")));
                            aya.setHizbId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_hizb")));
                            aya.setRoboa(cursor.getInt(cursor.getColumnIndexOrThrow("ay_roboa")));
                            aya.setAya(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya")));
                            aya.setAyaTafssir(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_tafssir")));
                            aya.setAyaFr(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_fr")));
                            aya.setAyaTrans(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_trans")));
                            aya.setAyaEng(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_eng")));
                            Sura sura = new Sura();
                            sura.setId(cursor.getInt(cursor.getColumnIndexOrThrow("su_id")));
                            sura.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("su_title")));
                            sura.setTitleTrans(cursor.getString(cursor.getColumnIndexOrThrow("su_title_trans")));
                            sura.setTitleFr(cursor.getString(cursor.getColumnIndexOrThrow("su_title_fr")));
                            sura.setTitleEng(cursor.getString(cursor.getColumnIndexOrThrow("su_title_eng")));
                            sura.setBismillah(cursor.getInt(cursor.getColumnIndexOrThrow("su_bismillah")));
                            sura.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("su_aya_count")));
                            sura.setRevelationOrder(cursor.getInt(cursor.getColumnIndexOrThrow("su_revelation_order")));
                            sura.setFirstAyaId(cursor.getInt(cursor.getColumnIndexOrThrow("su_first_aya_id")));
                            aya.setSura(sura);
                            // The join is ay_juz = ju_id and the filter is ay_juz = juzId, so when
                            // the juz row exists this Juz holds the same values on every aya in
                            // the list.
                            Juz juz = new Juz();
                            juz.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ju_id")));
                            juz.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("ju_aya_count")));
                            juz.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("ju_sura_start")));
                            juz.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("ju_aya_start")));
                            aya.setJuz(juz);
                            Hizb hizb = new Hizb();
                            hizb.setId(cursor.getInt(cursor.getColumnIndexOrThrow("hi_id")));
                            hizb.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("hi_aya_count")));
                            hizb.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("hi_sura_start")));
                            hizb.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("hi_aya_start")));
                            aya.setHizb(hizb);
                            Page page = new Page();
                            page.setId(cursor.getInt(cursor.getColumnIndexOrThrow("pa_id")));
                            page.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("pa_aya_count")));
                            page.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("pa_sura_start")));
                            page.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("pa_aya_start")));
                            aya.setPage(page);
                            list.add(aya);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable error) {
                    // Cursor cleanup before the error propagates, identical to the other aya
                    // queries.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    // Precise rethrow lets this Throwable pass without a throws clause, because
                    // the try body throws only unchecked exceptions.
                    throw error;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return list;
        } finally {
            // Closes the database on both normal return and exception.
            closeDatabase();
        }
    }

    /**
     * Same mapping as the other aya queries, filtered on ay_hizb. The result is empty when no aya
     * has that hizb id.
     */
    public List<Aya> getAyasByHizb(int hizbId) {
        ArrayList<Aya> list = new ArrayList<>();
        openReadableDatabase();
        try {
            // For example, hizbId 1 gives "WHERE ay_hizb = 1".
            Cursor cursor = this.database.rawQuery("SELECT * FROM quran_aya LEFT JOIN quran_sura ON ay_sura = su_id LEFT JOIN quran_hizb ON ay_hizb = hi_id LEFT JOIN quran_juz ON ay_juz = ju_id LEFT JOIN quran_page ON ay_page = pa_id WHERE ay_hizb = " + hizbId, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            Aya aya = new Aya();
                            aya.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_id")));
                            aya.setPageId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_page")));
                            aya.setPagePosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_page_position")));
                            aya.setSuraPosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_sura_position")));
                            aya.setHizbPosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_hizb_position")));
                            aya.setJuzPosition(cursor.getInt(cursor.getColumnIndexOrThrow("ay_juz_position")));
                            aya.setSuraId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_sura")));
                            aya.setJuzId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_juz")));
                            aya.setHizbId(cursor.getInt(cursor.getColumnIndexOrThrow("ay_hizb")));
                            aya.setRoboa(cursor.getInt(cursor.getColumnIndexOrThrow("ay_roboa")));
                            aya.setAya(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya")));
                            aya.setAyaTafssir(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_tafssir")));
                            aya.setAyaFr(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_fr")));
                            aya.setAyaTrans(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_trans")));
                            aya.setAyaEng(cursor.getString(cursor.getColumnIndexOrThrow("ay_aya_eng")));
                            // Sura, Juz and Page can differ from row to row, because each comes
                            // from that aya's own foreign key.
                            Sura sura = new Sura();
                            sura.setId(cursor.getInt(cursor.getColumnIndexOrThrow("su_id")));
                            sura.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("su_title")));
                            sura.setTitleTrans(cursor.getString(cursor.getColumnIndexOrThrow("su_title_trans")));
                            sura.setTitleFr(cursor.getString(cursor.getColumnIndexOrThrow("su_title_fr")));
                            sura.setTitleEng(cursor.getString(cursor.getColumnIndexOrThrow("su_title_eng")));
                            sura.setBismillah(cursor.getInt(cursor.getColumnIndexOrThrow("su_bismillah")));
                            sura.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("su_aya_count")));
                            sura.setRevelationOrder(cursor.getInt(cursor.getColumnIndexOrThrow("su_revelation_order")));
                            sura.setFirstAyaId(cursor.getInt(cursor.getColumnIndexOrThrow("su_first_aya_id")));
                            aya.setSura(sura);
                            Juz juz = new Juz();
                            juz.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ju_id")));
                            juz.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("ju_aya_count")));
                            juz.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("ju_sura_start")));
                            juz.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("ju_aya_start")));
                            aya.setJuz(juz);
                            // The joined hizb is the same row on every aya of this result, since
                            // its id equals hizbId whenever the join matched. A missing hizb row
                            // gives 0 and null fields on every aya instead of an exception.
                            Hizb hizb = new Hizb();
                            hizb.setId(cursor.getInt(cursor.getColumnIndexOrThrow("hi_id")));
                            hizb.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("hi_aya_count")));
                            hizb.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("hi_sura_start")));
                            hizb.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("hi_aya_start")));
                            aya.setHizb(hizb);
                            Page page = new Page();
                            page.setId(cursor.getInt(cursor.getColumnIndexOrThrow("pa_id")));
                            page.setAyaCount(cursor.getInt(cursor.getColumnIndexOrThrow("pa_aya_count")));
                            page.setSuraStart(cursor.getInt(cursor.getColumnIndexOrThrow("pa_sura_start")));
                            page.setAyaStart(cursor.getInt(cursor.getColumnIndexOrThrow("pa_aya_start")));
                            aya.setPage(page);
                            list.add(aya);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable error) {
                    // Closes the cursor and rethrows, as in every other query here.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return list;
        } finally {
            // The database is closed only after the cursor is closed.
            closeDatabase();
        }
    }

    /**
     * Returns every row of the name table sorted ascending by na_order, so list order follows that
     * column, unlike the Quran table queries, which have no ORDER BY. Rows with equal na_order
     * have no defined order between them.
     */
    public List<Name> getNames() {
        ArrayList<Name> list = new ArrayList<>();
        openReadableDatabase();
        try {
            // An empty table yields an empty list; the ORDER BY does not change the row count.
            Cursor cursor = this.database.rawQuery("SELECT * FROM name ORDER BY na_order ASC", null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            Name name = new Name();
                            name.setId(cursor.getInt(cursor.getColumnIndexOrThrow("na_id")));
                            // Column and setter names differ here: na_name fills the Arabic field
                            // and na_tname fills the transliteration.
                            name.setArabic(cursor.getString(cursor.getColumnIndexOrThrow("na_name")));
                            name.setEnglish(cursor.getString(cursor.getColumnIndexOrThrow("na_name_eng")));
                            name.setTransliteration(cursor.getString(cursor.getColumnIndexOrThrow("na_tname")));
                            name.setFrench(cursor.getString(cursor.getColumnIndexOrThrow("na_name_fr")));
                            // The sort key is also kept on each Name, so callers can re-sort
                            // without another query.
                            name.setOrder(cursor.getInt(cursor.getColumnIndexOrThrow("na_order")));
                            list.add(name);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable error) {
                    // Same cleanup: close the cursor, suppress any close error, rethrow.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return list;
        } finally {
            // Closes the database on every exit path.
            closeDatabase();
        }
    }

    /**
     * Returns every dua_category row sorted ascending by duc_order. An empty table gives an empty
     * list.
     */
    public List<DuaCategory> getDuaCategories() {
        ArrayList<DuaCategory> list = new ArrayList<>();
        openReadableDatabase();
        try {
            Cursor cursor = this.database.rawQuery("SELECT * FROM dua_category ORDER BY duc_order ASC", null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            DuaCategory category = new DuaCategory();
                            category.setId(cursor.getInt(cursor.getColumnIndexOrThrow("duc_id")));
                            category.setOrder(cursor.getInt(cursor.getColumnIndexOrThrow("duc_order")));
                            category.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("duc_title")));
                            category.setTitleEng(cursor.getString(cursor.getColumnIndexOrThrow("duc_title_eng")));
                            category.setTitleFr(cursor.getString(cursor.getColumnIndexOrThrow("duc_title_fr")));
                            // duc_image is read as a string and stored unchanged; nothing here
                            // loads or checks it.
                            category.setImage(cursor.getString(cursor.getColumnIndexOrThrow("duc_image")));
                            list.add(category);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable error) {
                    // On failure the cursor is closed and the original error rethrown, with any
                    // close error attached as suppressed.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return list;
        } finally {
            // Closes the database after the cursor, on success or failure.
            closeDatabase();
        }
    }

    /**
     * Returns every dua row with no filter and no ORDER BY. Each Dua carries its text in several
     * languages and its note fields.
     */
    public List<Dua> getDuas() {
        ArrayList<Dua> list = new ArrayList<>();
        openReadableDatabase();
        try {
            Cursor cursor = this.database.rawQuery("SELECT * FROM dua", null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            Dua dua = new Dua();
                            dua.setId(cursor.getInt(cursor.getColumnIndexOrThrow("du_id")));
                            // Kept as the raw int from du_category; no lookup against dua_category
                            // happens here.
                            dua.setCategory(cursor.getInt(cursor.getColumnIndexOrThrow("du_category")));
                            dua.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("du_title")));
                            dua.setTitleEng(cursor.getString(cursor.getColumnIndexOrThrow("du_title_eng")));
                            dua.setTitleFr(cursor.getString(cursor.getColumnIndexOrThrow("du_title_fr")));
                            dua.setContent(cursor.getString(cursor.getColumnIndexOrThrow("du_content")));
                            dua.setContentEng(cursor.getString(cursor.getColumnIndexOrThrow("du_content_eng")));
                            dua.setContentFr(cursor.getString(cursor.getColumnIndexOrThrow("du_content_fr")));
                            dua.setContentTrans(cursor.getString(cursor.getColumnIndexOrThrow("du_content_trans")));
                            dua.setNote(cursor.getString(cursor.getColumnIndexOrThrow("du_note")));
                            dua.setNoteEng(cursor.getString(cursor.getColumnIndexOrThrow("du_note_eng")));
                            dua.setNoteFr(cursor.getString(cursor.getColumnIndexOrThrow("du_note_fr")));
                            list.add(dua);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable error) {
                    // Same cursor cleanup as the other queries before the error propagates.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return list;
        } finally {
            // Closes the database opened at the start of this call.
            closeDatabase();
        }
    }
}
