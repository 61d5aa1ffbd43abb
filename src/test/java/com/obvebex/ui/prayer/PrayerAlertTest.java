/*
 * Covers the prayer settings, the athan chooser and the prayer alarm, with Rabat's coordinates
 * saved before each test so that times can be computed. today() asks a new PrayerViewModel for the
 * day's times, so it reflects whatever the preferences hold at that moment, and openAt launches
 * the start activity and navigates straight to a destination. Every media source gets 300 ms of
 * fake media info so that athan players can load.
 */
package com.obvebex.ui.prayer;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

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

import static com.obvebex.ui.start.StartFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

@RunWith(RobolectricTestRunner.class)
public class PrayerAlertTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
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

    private static StartActivity openAt(int destination, Bundle args) {
        StartActivity activity = launch();
        nav(activity).navigate(destination, args);
        idle();
        return activity;
    }

    private static boolean checked(StartActivity activity, int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    private PrayerDay today() {
        // getValue() is read at once, so the times must already be set when the model is built.
        return new PrayerViewModel(app).getDailyTimes().getValue();
    }

    @Test
    public void settingsSaveMethodAndAsrAndCloseDiscards() {
        PrayerDay before = today();
        StartActivity activity = openAt(R.id.prayerSettingsFragment, null);
        assertTrue(checked(activity, R.id.rb_method_4));
        tap(activity, R.id.rb_method_10);
        assertFalse(checked(activity, R.id.rb_method_4));
        tap(activity, R.id.rb_method_3);
        // The method buttons act as one group: checking one unchecks the one before.
        assertFalse(checked(activity, R.id.rb_method_10));
        tap(activity, R.id.rb_asr_2);
        tap(activity, R.id.ib_save);
        assertEquals(R.id.startFragment, at(activity));
        assertEquals(2, prefs.getTypeCalculPrayerTimes());
        // Stored values are one below the button numbers: rb_method_3 saves 2 and rb_asr_2 saves
        // 1.
        assertEquals(1, prefs.getTypeCalculJuristicPrayerTimes());
        PrayerDay after = today();
        assertNotEquals(before.getFajr(), after.getFajr());
        // A new method moves Fajr, and the second Asr choice makes Asr later.
        assertTrue(after.getAsr().after(before.getAsr()));

        activity = openAt(R.id.prayerSettingsFragment, null);
        assertTrue(checked(activity, R.id.rb_method_3));
        assertTrue(checked(activity, R.id.rb_asr_2));
        tap(activity, R.id.rb_method_15);
        // Close discards the change: the method stays 2 though 15 was picked.
        tap(activity, R.id.ib_close);
        assertEquals(2, prefs.getTypeCalculPrayerTimes());
    }

    @Test
    public void athanPreviewAndChoiceForFajrOnly() {
        Bundle args = new Bundle();
        // Prayer index 0 is Fajr, the only prayer whose athan this test changes.
        args.putInt("prayer", 0);
        StartActivity activity = openAt(R.id.prayerAthanFragment, args);
        ViewGroup list = activity.findViewById(R.id.ll_athans);
        assertEquals(3, list.getChildCount());
        PrayerAthanFragment fragment = (PrayerAthanFragment) shown(activity);
        View second = list.getChildAt(1);
        second.findViewById(R.id.ib_athan_play).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(fragment.player).getState());
        // The second row previews the chorouq athan from the app's raw resources.
        assertEquals(toDataSource("android.resource://com.obvebex/raw/athan_chorouq"), shadowOf(fragment.player).getDataSource());
        second.findViewById(R.id.ib_athan_stop).performClick();
        // Stop leaves the fragment with no player.
        assertNull(fragment.player);

        // Tapping the row itself, not its play button, saves the choice and returns home.
        tap(second);
        assertEquals("athan_chorouq", prefs.getAthanPrayerFajr());
        assertEquals("athan_default", prefs.getAthanPrayerDohr());
        assertEquals(R.id.startFragment, at(activity));
    }

    @Test
    public void dohrAlarmNotifiesPlaysAndSchedulesTheNext() {
        // All other notifications are off, so the only alarm left is Dohr's.
        prefs.setNotificationFajr(0);
        prefs.setNotificationAsr(0);
        prefs.setNotificationMaghrib(0);
        prefs.setNotificationIsha(0);
        launch();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        long dohr = today().getDohr().getTimeInMillis();
        // Expected at today's Dohr if it is still ahead, else one day later, within 3 minutes to
        // allow for the next day's slightly different time; for example, run after Dohr, the
        // expectation is Dohr + 86,400,000 ms.
        assertEquals(dohr > System.currentTimeMillis() ? dohr : dohr + DAY, alarm.getTriggerAtMs(), 3 * 60_000);

        // Delivers the alarm's own intent to the receiver as if the alarm had fired.
        new PrayerAlarm().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Dhuhr", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(toDataSource("android.resource://com.obvebex/raw/athan_default"), shadowOf(PrayerAlarm.player).getDataSource());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // The receiver records the time that fired and schedules the next Dohr about a day later.
        assertEquals(alarm.getTriggerAtMs(), prefs.getLastPrayerTime());
        assertEquals(alarm.getTriggerAtMs() + DAY, alarms.getNextScheduledAlarm().getTriggerAtMs(), 3 * 60_000);

        prefs.setNotificationDohr(0);
        PrayerAlarm.schedule(app);
        // With Dohr also off, scheduling leaves no alarm at all.
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
