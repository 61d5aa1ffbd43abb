/*
 * Exercises the prayer-bead counter: taps on increment, decrement and reset, the four-digit
 * display, keeping the count across leaving and returning, and the vibration length per tap.
 */
package com.obvebex.ui.misbaha;

import android.app.Application;
import android.os.Vibrator;

import com.obvebex.R;
import com.obvebex.ui.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.obvebex.ui.start.StartFragmentTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MisbahaFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clicks the view with this id the given number of times, each click handled before the next.
     */
    private static void press(StartActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void countSurvivesLeavingAndResetToastsZero() {
        StartActivity activity = open(R.string.main_action_misbaha);
        assertEquals("0000", text(activity, R.id.tv_counter));
        press(activity, R.id.btn_increment, 3);
        press(activity, R.id.btn_decrement, 1);
        // Three up and one down give 2, shown zero-padded to four digits.
        assertEquals("0002", text(activity, R.id.tv_counter));

        tap(activity, R.id.ib_back);
        assertEquals(R.id.startFragment, at(activity));
        // Reopened from the home grid, the screen must still read 2.
        tap(cell(grid(activity), app.getString(R.string.main_action_misbaha)));
        assertEquals("0002", text(activity, R.id.tv_counter));

        press(activity, R.id.btn_reset, 1);
        assertEquals("0000", text(activity, R.id.tv_counter));
        assertEquals(app.getString(R.string.misbaha_msg_reset_with_succes), ShadowToast.getTextOfLatestToast());
        // Decrement at zero leaves the counter at zero.
        press(activity, R.id.btn_decrement, 1);
        assertEquals("0000", text(activity, R.id.tv_counter));
    }

    @Test
    public void tapVibratesShortAndEvery33rdLong() {
        StartActivity activity = open(R.string.main_action_misbaha);
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        press(activity, R.id.btn_increment, 1);
        // The shadow reports the length of the latest vibration: 30 ms for an ordinary tap.
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
        press(activity, R.id.btn_increment, 32);
        assertEquals("0033", text(activity, R.id.tv_counter));
        // 1 + 32 taps reach 33, and that tap vibrates for 200 ms instead of 30.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }
}
