package com.obvebex.ui.dua;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.R;
import com.obvebex.settings.AppPreferences;
import com.obvebex.ui.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.obvebex.ui.start.StartFragmentTest.cell;
import static com.obvebex.ui.start.StartFragmentTest.grid;
import static com.obvebex.ui.start.StartFragmentTest.launch;
import static com.obvebex.ui.start.StartFragmentTest.nav;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DuaFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView openCategories(StartActivity activity) {
        click(cell(grid(activity), app.getString(R.string.main_action_dua)));
        return list(activity, R.id.rv_dua_categories);
    }

    private static RecyclerView list(StartActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void categoriesShowAndDraggingSavesTheirOrder() {
        RecyclerView categories = openCategories(launch());
        assertEquals(Arrays.asList("Morning remembrance", "Travel"), texts(categories, R.id.tv_title));
        ImageView image = categories.getChildAt(1).findViewById(R.id.iv_image);
        assertEquals(R.drawable.dua_category_travel, shadowOf(image.getDrawable()).getCreatedFromResId());

        ((DuaCategoryFragment.CategoryAdapter) categories.getAdapter()).onItemMove(1, 0);
        assertEquals("2,1", new AppPreferences(app).getPositionDuaCategories());
        assertEquals(Arrays.asList("Travel", "Morning remembrance"), texts(openCategories(launch()), R.id.tv_title));
    }

    @Test
    public void aCategoryShowsItsDuasWithCountersThatSurviveARestart() {
        StartActivity activity = launch();
        click(openCategories(activity).getChildAt(0));
        assertEquals(R.id.duaFragment, nav(activity).getCurrentDestination().getId());
        RecyclerView duas = list(activity, R.id.rv_duas);
        assertEquals(Arrays.asList("On waking in the morning", "Protection from all harm"), texts(duas, R.id.tv_title));
        View first = duas.getChildAt(0);
        click(first.findViewById(R.id.ib_plus));
        click(first.findViewById(R.id.ib_plus));
        click(first.findViewById(R.id.ib_minus));
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_counter)).getText().toString());
        click(duas.getChildAt(1).findViewById(R.id.ib_minus));
        assertEquals("0", ((TextView) duas.getChildAt(1).findViewById(R.id.tv_counter)).getText().toString());

        activity = launch();
        click(openCategories(activity).getChildAt(0));
        assertEquals(Arrays.asList("1", "0"), texts(list(activity, R.id.rv_duas), R.id.tv_counter));
    }

    @Test
    public void copyPutsTitleAndContentOnTheClipboardAndAnEmptyNoteIsHidden() {
        StartActivity activity = launch();
        click(openCategories(activity).getChildAt(1));
        View returning = list(activity, R.id.rv_duas).getChildAt(1);
        assertEquals(View.GONE, returning.findViewById(R.id.tv_note).getVisibility());
        click(returning.findViewById(R.id.ib_copy));
        String clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("On returning from a journey\n" + ((TextView) returning.findViewById(R.id.tv_content)).getText(), clip);
        assertEquals(app.getString(R.string.msg_then_copy_successfully), ShadowToast.getTextOfLatestToast());
    }
}
