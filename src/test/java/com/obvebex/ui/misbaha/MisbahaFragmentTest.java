package com.obvebex.ui.misbaha;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.obvebex.R;
import com.obvebex.ui.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.obvebex.ui.start.StartFragmentTest.cell;
import static com.obvebex.ui.start.StartFragmentTest.grid;
import static com.obvebex.ui.start.StartFragmentTest.launch;
import static com.obvebex.ui.start.StartFragmentTest.nav;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MisbahaFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private StartActivity open(StartActivity activity) {
        cell(grid(activity), app.getString(R.string.main_action_misbaha)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void tap(StartActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    private String count(StartActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_counter)).getText().toString();
    }

    @Test
    public void countSurvivesLeavingAndResetToastsZero() {
        StartActivity activity = open(launch());
        assertEquals("0000", count(activity));
        tap(activity, R.id.btn_increment, 3);
        tap(activity, R.id.btn_decrement, 1);
        assertEquals("0002", count(activity));

        activity.findViewById(R.id.ib_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.startFragment, nav(activity).getCurrentDestination().getId());
        open(activity);
        assertEquals("0002", count(activity));

        tap(activity, R.id.btn_reset, 1);
        assertEquals("0000", count(activity));
        assertEquals(app.getString(R.string.misbaha_msg_reset_with_succes), ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.btn_decrement, 1);
        assertEquals("0000", count(activity));
    }

    @Test
    public void tapVibratesShortAndEvery33rdLong() {
        StartActivity activity = open(launch());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        tap(activity, R.id.btn_increment, 1);
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
        tap(activity, R.id.btn_increment, 32);
        assertEquals("0033", count(activity));
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }
}
