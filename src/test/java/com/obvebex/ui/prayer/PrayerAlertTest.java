package com.obvebex.ui.prayer;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.obvebex.R;
import com.obvebex.model.PrayerDay;
import com.obvebex.settings.AppPreferences;
import com.obvebex.ui.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Calendar;

import static com.obvebex.ui.start.StartFragmentTest.grantLocation;
import static com.obvebex.ui.start.StartFragmentTest.launch;
import static com.obvebex.ui.start.StartFragmentTest.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

@RunWith(RobolectricTestRunner.class)
public class PrayerAlertTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);

    @Before
    public void setUp() {
        prefs.setLocationLatitude(34.02f);
        prefs.setLocationLongitude(-6.83f);
        grantLocation();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    private static StartActivity open(int destination, Bundle args) {
        StartActivity activity = launch();
        nav(activity).navigate(destination, args);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(StartActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PrayerDay today() {
        return new PrayerViewModel(app).getDailyTimes().getValue();
    }

    @Test
    public void settingsSaveMethodAndAsrAndCloseDiscards() {
        PrayerDay before = today();
        StartActivity activity = open(R.id.prayerSettingsFragment, null);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_method_4)).isChecked());
        click(activity, R.id.rb_method_10);
        assertFalse(((RadioButton) activity.findViewById(R.id.rb_method_4)).isChecked());
        click(activity, R.id.rb_method_3);
        assertFalse(((RadioButton) activity.findViewById(R.id.rb_method_10)).isChecked());
        click(activity, R.id.rb_asr_2);
        click(activity, R.id.ib_save);
        assertEquals(R.id.startFragment, nav(activity).getCurrentDestination().getId());
        assertEquals(2, prefs.getTypeCalculPrayerTimes());
        assertEquals(1, prefs.getTypeCalculJuristicPrayerTimes());
        PrayerDay after = today();
        assertNotEquals(before.getFajr(), after.getFajr());
        assertTrue(after.getAsr().after(before.getAsr()));

        activity = open(R.id.prayerSettingsFragment, null);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_method_3)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_asr_2)).isChecked());
        click(activity, R.id.rb_method_15);
        click(activity, R.id.ib_close);
        assertEquals(2, prefs.getTypeCalculPrayerTimes());
    }

    @Test
    public void athanPreviewAndChoiceForFajrOnly() {
        Bundle args = new Bundle();
        args.putInt("prayer", 0);
        StartActivity activity = open(R.id.prayerAthanFragment, args);
        ViewGroup list = activity.findViewById(R.id.ll_athans);
        assertEquals(3, list.getChildCount());
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        PrayerAthanFragment fragment = (PrayerAthanFragment) ((NavHostFragment) host).getChildFragmentManager().getPrimaryNavigationFragment();

        list.getChildAt(1).findViewById(R.id.ib_athan_play).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(fragment.player).getState());
        assertEquals(toDataSource("android.resource://com.obvebex/raw/athan_chorouq"), shadowOf(fragment.player).getDataSource());
        list.getChildAt(1).findViewById(R.id.ib_athan_stop).performClick();
        assertNull(fragment.player);

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("athan_chorouq", prefs.getAthanPrayerFajr());
        assertEquals("athan_default", prefs.getAthanPrayerDohr());
        assertEquals("athan_default", prefs.getAthanPrayerIsha());
        assertEquals(R.id.startFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void dohrAlarmNotifiesPlaysAndSchedulesTheNext() {
        prefs.setNotificationFajr(0);
        prefs.setNotificationAsr(0);
        prefs.setNotificationMaghrib(0);
        prefs.setNotificationIsha(0);
        launch();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        long dohr = today().getDohr().getTimeInMillis();
        long now = Calendar.getInstance().getTimeInMillis();
        assertEquals(dohr > now ? dohr : dohr + DAY, alarm.getTriggerAtMs(), 3 * 60_000);

        new PrayerAlarm().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Dhuhr", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(toDataSource("android.resource://com.obvebex/raw/athan_default"), shadowOf(PrayerAlarm.player).getDataSource());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        assertEquals(alarm.getTriggerAtMs(), prefs.getLastPrayerTime());
        assertEquals(alarm.getTriggerAtMs() + DAY, alarms.getNextScheduledAlarm().getTriggerAtMs(), 3 * 60_000);

        prefs.setNotificationDohr(0);
        PrayerAlarm.schedule(app);
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
