/*
 * Checks the dua screens: the category grid, drag-to-reorder that is saved, the per-dua counters
 * and the copy button. Each helper goes through open from the home grid, so calling categories()
 * or duas() again builds the screens anew, and anything that still shows must have come from
 * storage. Lists are laid out first so their child views exist for texts() and getChildAt().
 */
package com.obvebex.ui.dua;

import android.app.Application;
import android.content.ClipboardManager;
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

import java.util.List;

import static com.obvebex.ui.start.StartFragmentTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DuaFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by categories() on each call, so it always refers to the screen opened most recently.
     */
    private StartActivity activity;

    /** Home → Dua: the laid-out category grid. */
    private RecyclerView categories() {
        activity = open(R.string.main_action_dua);
        return laid(activity.findViewById(R.id.rv_dua_categories), 1920);
    }

    /** Opens the category in this cell and returns its laid-out duas. */
    private RecyclerView duas(int cell) {
        // Cell is a child index in the laid-out grid; tapping that child navigates to its
        // category's list.
        tap(categories().getChildAt(cell));
        return laid(activity.findViewById(R.id.rv_duas), 1920);
    }

    @Test
    public void categoriesShowAndDraggingSavesTheirOrder() {
        RecyclerView categories = categories();
        assertEquals(List.of("Morning remembrance", "Travel"), texts(categories, R.id.tv_title));
        ImageView image = categories.getChildAt(1).findViewById(R.id.iv_image);
        assertEquals(R.drawable.dua_category_travel, shadowOf(image.getDrawable()).getCreatedFromResId());

        ((DuaCategoryFragment.CategoryAdapter) categories.getAdapter()).onItemMove(1, 0);
        // Dragging position 1 to 0 swaps the two categories, so the saved order reads 2,1.
        assertEquals("2,1", new AppPreferences(app).getPositionDuaCategories());
        assertEquals(List.of("Travel", "Morning remembrance"), texts(categories(), R.id.tv_title));
    }

    @Test
    public void aCategoryShowsItsDuasWithCountersThatSurviveARestart() {
        RecyclerView duas = duas(0);
        assertEquals(R.id.duaFragment, at(activity));
        assertEquals(List.of("On waking in the morning", "Protection from all harm"), texts(duas, R.id.tv_title));
        View first = duas.getChildAt(0);
        tap(first.findViewById(R.id.ib_plus));
        // Two plus taps and one minus leave the first dua at 1, while minus on the untouched
        // second dua stays at 0.
        tap(first.findViewById(R.id.ib_plus));
        tap(first.findViewById(R.id.ib_minus));
        tap(duas.getChildAt(1).findViewById(R.id.ib_minus));
        assertEquals(List.of("1", "0"), texts(duas, R.id.tv_counter));
        // duas(0) reopens from home, so matching counts prove the counters were stored.
        assertEquals(List.of("1", "0"), texts(duas(0), R.id.tv_counter));
    }

    @Test
    public void copyPutsTitleAndContentOnTheClipboardAndAnEmptyNoteIsHidden() {
        // The second dua of the second category, the one whose note is empty.
        View returning = duas(1).getChildAt(1);
        assertEquals(View.GONE, returning.findViewById(R.id.tv_note).getVisibility());
        tap(returning.findViewById(R.id.ib_copy));
        String clip = app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("On returning from a journey\n" + ((TextView) returning.findViewById(R.id.tv_content)).getText(), clip);
        assertEquals(app.getString(R.string.msg_then_copy_successfully), ShadowToast.getTextOfLatestToast());
    }
}
