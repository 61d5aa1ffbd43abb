/*
 * Robolectric tests of the prayer-times screen, reached from the home grid with the helpers in
 * StartFragmentTest. The screen tests save a location, city and calculation method in
 * AppPreferences and switch the JVM's default time zone before opening the screen through openAt,
 * so the view model computes in that zone. restoreZone puts the zone back after every test. Shown
 * times are checked against PrayerTimesCalculatorTest.reference within two minutes, and the Fajr
 * adjustment and alarm are read back from preferences and AlarmManager's shadow. PrayerViewModel
 * and PrayerAlarm are also driven directly to check high-latitude months and alarm rescheduling.
 */
package com.obvebex.ui.prayer;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.R;
import com.obvebex.calculation.PrayerTimesCalculatorTest;
import com.obvebex.model.PrayerDay;
import com.obvebex.settings.AppPreferences;
import com.obvebex.ui.start.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.IntConsumer;

import static com.obvebex.ui.start.StartFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrayerFragmentTest {
    /**
     * Text views of the six shown times, in prayer order; index i matches MOROCCO[i] and the
     * events(...)[i] of the reference computation.
     */
    private static final int[] TIMES = {R.id.tv_time_fajr, R.id.tv_time_chorouq, R.id.tv_time_dohr, R.id.tv_time_asr, R.id.tv_time_maghrib, R.id.tv_time_isha};
    /**
     * Per-prayer minute offsets read from resources and added to the reference times, indexed in
     * the same order as TIMES.
     */
    private static final int[] MOROCCO = {R.integer.adjust_prayer_time_fajr_in_morroco, R.integer.adjust_prayer_time_chorouq_in_morroco, R.integer.adjust_prayer_time_dohr_in_morroco,
            R.integer.adjust_prayer_time_asr_in_morroco, R.integer.adjust_prayer_time_maghrib_in_morroco, R.integer.adjust_prayer_time_isha_in_morroco};
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);
    /**
     * The default zone captured when the test instance is built, before any test changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private StartActivity activity;

    @After
    public void restoreZone() {
        // Tests call TimeZone.setDefault, which lasts for the whole JVM; without this a later test
        // would compute in a leftover zone.
        TimeZone.setDefault(zone);
    }

    /** A saved location, then Home → Prayer times. */
    private void openAt(String zoneId, float lat, float lng, String city, int method) {
        // Set before the preferences and the launch so every time computed for the screen uses
        // this zone.
        TimeZone.setDefault(TimeZone.getTimeZone(zoneId));
        prefs.setLocationLatitude(lat);
        prefs.setLocationLongitude(lng);
        prefs.setLocationCity(city);
        prefs.setTypeCalculPrayerTimes(method);
        grantLocation();
        // Any earlier activity is replaced, so calling this again acts as a restart that must read
        // back what was saved.
        activity = open(R.string.main_action_prayer_times);
        assertEquals(R.id.prayerFragment, at(activity));
    }

    private void openRabat() {
        openAt("Africa/Casablanca", 34.02f, -6.83f, "Rabat", 8);
    }

    /**
     * Parses an "HH:mm" label into minutes since midnight, e.g. "05:07" gives 5 * 60 + 7 = 307; a
     * label without a colon throws.
     */
    private int minutes(int id) {
        String[] hm = text(activity, id).split(":");
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }

    /**
     * Counts how many of the three high-latitude notes are visible, from 0 to 3.
     */
    private int notesVisible() {
        int visible = 0;
        for (int note : new int[]{R.id.tv_error_maghrib, R.id.tv_error_isha, R.id.tv_error_isha_24}) {
            visible += activity.findViewById(note).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    private int alarmIcon() {
        // Reads which drawable resource the Fajr alarm button's image was created from, so on and
        // off icons can be told apart.
        return shadowOf(((ImageButton) activity.findViewById(R.id.ib_alarm_fajr)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rabatMethod8AgreesWithAnIndependentComputation() {
        openRabat();
        assertEquals(app.getString(R.string.prayer_method_8), text(activity, R.id.tv_info));
        assertEquals("Rabat", text(activity, R.id.tv_location));
        // Reference: PrayerTimesCalculatorTest.reference (NOAA) with method 8's angles (Fajr 19, Isha 17) plus the Moroccan offsets.
        LocalDate today = LocalDate.now(ZoneId.of("Africa/Casablanca"));
        // Offset of the default zone at this instant in hours, e.g. 3600000 ms gives 1.0.
        double tz = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
        for (int i = 0; i < 6; i++) {
            double expected = PrayerTimesCalculatorTest.reference(today, 34.02, -6.83, tz, PrayerTimesCalculatorTest.events(19, 17)[i]);
            // Expected value is the reference minute plus the Moroccan offset; up to 2 minutes of
            // difference is allowed.
            assertEquals("prayer " + i, expected + app.getResources().getInteger(MOROCCO[i]), minutes(TIMES[i]), 2);
        }
        assertTrue(text(activity, R.id.tv_date).contains(String.valueOf(today.getYear())));
    }

    /**
     * Minutes since midnight of a Calendar, e.g. 13:45 gives 825.
     */
    private static int minutes(Calendar c) {
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        // The next alarm as AlarmManager's shadow reports it, or null if none is scheduled.
        return shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
    }

    @Test
    public void plusTwiceOnFajrAndTheAlarmAreSavedAndSurviveARestart() {
        // Setting the other five notifications to 0 leaves Fajr as the only prayer whose alarm can
        // be the next one scheduled.
        for (IntConsumer off : new IntConsumer[]{prefs::setNotificationChorouq, prefs::setNotificationDohr, prefs::setNotificationAsr, prefs::setNotificationMaghrib, prefs::setNotificationIsha}) {
            off.accept(0);
        }
        openRabat();
        int fajr = minutes(R.id.tv_time_fajr);
        // Tapping the Fajr row opens its settings panel, which the next assertion checks.
        tap(activity, R.id.container_fajr);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_setting_fajr).getVisibility());
        tap(activity, R.id.ib_add_time_fajr);
        tap(activity, R.id.ib_add_time_fajr);
        assertEquals("+2", text(activity, R.id.tv_adjust_time_fajr));
        // Runs the main looper's posted and delayed work for one second before the shown time is
        // read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(fajr + 2, minutes(R.id.tv_time_fajr));
        PrayerDay day = new ViewModelProvider(shown(activity)).get(PrayerViewModel.class).getDailyTimes().getValue();
        // The expected trigger is today's Fajr if it is still ahead, otherwise tomorrow's Fajr.
        assertEquals((day.getFajr().getTimeInMillis() > System.currentTimeMillis() ? day.getFajr() : day.getTomorrowFajr()).getTimeInMillis(), alarm().getTriggerAtMs());

        assertEquals(R.drawable.ic_alarm_on, alarmIcon());
        tap(activity, R.id.ib_alarm_fajr);
        // 0 is the value stored once the alarm button turns the Fajr notification off.
        assertEquals(0, prefs.getNotificationFajr());

        // Relaunching shows that the +2 adjustment and the off alarm come back from
        // AppPreferences.
        openRabat();
        assertEquals("+2", text(activity, R.id.tv_adjust_time_fajr));
        assertEquals(2, prefs.getAddToFajr());
        assertEquals(R.drawable.ic_alarm_off, alarmIcon());
    }

    @Test
    public void highLatitudeNotesShowOnlyWhenTimesWereAdjusted() {
        // Near the equator no time needs adjusting, so no note is visible.
        openAt("Asia/Singapore", 1.29f, 103.85f, "Singapore", 12);
        assertEquals(0, notesVisible());
        // London in June has no Fajr or Isha and the view model flags them; the screen shows today, so it is handed such a day.
        openAt("Europe/London", 51.5f, -0.13f, "London", 3);
        Calendar t = Calendar.getInstance();
        // A day whose four flags are all true and whose every time is the same Calendar; the
        // screen shows three notes for it.
        PrayerDay june = new PrayerDay(true, true, true, true, t, t, t, t, t, t, t, t, t, t, t, t, t, 1);
        ((MutableLiveData<PrayerDay>) new ViewModelProvider(shown(activity)).get(PrayerViewModel.class).getDailyTimes()).setValue(june);
        // The cast relies on getDailyTimes returning a MutableLiveData; setting the value redraws
        // the visible screen.
        assertEquals(3, notesVisible());
    }

    @Test
    public void whereTheSunStaysAboveTheAngleFajrAndIshaAreNightTimesAndTheAlarmMovesOn() {
        // The month calendars of Saint Petersburg in June (Maghrib capped at 22:00, Isha following it) and Ushuaia in December
        Object[][] places = {{"Europe/Moscow", 59.94f, 30.31f, Calendar.JUNE}, {"America/Argentina/Ushuaia", -54.8f, -68.3f, Calendar.DECEMBER}};
        // Each row holds a zone id, latitude, longitude and month; the month is computed for a
        // fixed year.
        for (Object[] place : places) {
            TimeZone.setDefault(TimeZone.getTimeZone((String) place[0]));
            prefs.setLocationLatitude((float) place[1]);
            prefs.setLocationLongitude((float) place[2]);
            PrayerViewModel model = new PrayerViewModel(app);
            Calendar month = Calendar.getInstance();
            month.set(2026, (int) place[3], 1);
            model.loadMonth(month);
            for (PrayerDay day : model.getMonthlyTimes().getValue()) {
                // midnight is Dohr plus 12 hours, e.g. Dohr at 13:00 (780) gives 1500, which is
                // 01:00 on the next day.
                int midnight = minutes(day.getDohr()) + 720, isha = minutes(day.getIsha()), maghrib = minutes(day.getMaghrib());
                // Fajr must fall between that night's midnight and sunrise; with Dohr at 780 the
                // lower bound is 1500 - 1441 = 59 minutes.
                assertTrue(minutes(day.getFajr()) >= midnight - 1441 && minutes(day.getFajr()) < minutes(day.getChorouq()));
                // An Isha earlier in the day than Maghrib lies after midnight, so 1440 is added
                // before it is compared with midnight plus one minute.
                assertTrue((isha < maghrib ? isha + 1440 : isha) <= midnight + 1);
                // Only the Saint Petersburg row has every day flagged, with Maghrib at 22:00 and
                // Isha at the same minute; no Ushuaia day may match.
                assertEquals(place[1].equals(59.94f), day.isMaghribAdjusted() && day.isIshaAdjusted() && maghrib == 22 * 60 && isha == maghrib);
            }
        }
        // Ushuaia today: the alarm is at a prayer's minute, and after it fires the next one is later
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // The zone and location left by the loop's last row are Ushuaia's, so the alarm is
        // scheduled for Ushuaia today.
        PrayerAlarm.schedule(app);
        long first = alarm().getTriggerAtMs();
        // The trigger time lies on a whole minute: it has no seconds or milliseconds.
        assertEquals(0, first % 60_000);
        // Delivers the intent saved in the scheduled PendingIntent, which has the receiver
        // schedule the next alarm.
        new PrayerAlarm().onReceive(app, shadowOf(alarm().operation).getSavedIntent());
        assertTrue(alarm().getTriggerAtMs() > first);
    }

    @Test
    public void todayWithMaghribAfter22CapsMaghribAndItsEndAndIshaFollowsBoth() {
        // Saint Petersburg in a zone where today's sunset falls at 22:30
        int sunset = (int) PrayerTimesCalculatorTest.reference(LocalDate.now(ZoneOffset.UTC), 59.94, 30.31, 0, PrayerTimesCalculatorTest.events(18, 17)[4]);
        // Offset in milliseconds is 22:30 minus the UTC sunset minute, e.g. a sunset at minute
        // 1160 (19:20 UTC) gives a 190-minute offset, which puts sunset at 22:30 local time.
        TimeZone.setDefault(new SimpleTimeZone((22 * 60 + 30 - sunset) * 60_000, "sunset at 22:30"));
        prefs.setLocationLatitude(59.94f);
        prefs.setLocationLongitude(30.31f);
        PrayerDay today = new PrayerViewModel(app).getDailyTimes().getValue();
        // Maghrib's end is capped at 22:00, which is 1320 minutes.
        assertEquals(22 * 60, minutes(today.getMaghribEnd()));
        // assertSame checks that Isha shares Maghrib's Calendar instance and Isha's end shares
        // Maghrib's end.
        assertSame(today.getMaghrib(), today.getIsha());
        assertSame(today.getMaghribEnd(), today.getIshaEnd());
    }

    @Test
    public void calendarShowsTheMonthBrowsesAndSharesItsScreenshot() {
        openRabat();
        tap(activity, R.id.ib_calendar);
        assertEquals(R.id.prayerCalendarFragment, at(activity));

        Calendar month = Calendar.getInstance();
        // 20000 pixels is tall enough for every day of the month to get a row, so
        // findViewHolderForAdapterPosition finds each one.
        RecyclerView list = laid(activity.findViewById(R.id.rv_calendar), 20000);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH), today = month.get(Calendar.DAY_OF_MONTH);
        assertEquals(days, list.getAdapter().getItemCount());
        // Only today's row has a background; today % days is the next day's row, or the first row
        // on the month's last day.
        assertNotNull(list.findViewHolderForAdapterPosition(today - 1).itemView.getBackground());
        assertNull(list.findViewHolderForAdapterPosition(today % days).itemView.getBackground());
        // English month name and year, e.g. "March" followed by the four-digit year, as the month
        // button shows it.
        String title = String.format(Locale.ENGLISH, "%tB %<tY", month);
        assertEquals(title, text(activity, R.id.btn_month));

        tap(activity, R.id.ib_next);
        month.add(Calendar.MONTH, 1);
        assertEquals(String.format(Locale.ENGLISH, "%tB %<tY", month), text(activity, R.id.btn_month));
        assertEquals(month.getActualMaximum(Calendar.DAY_OF_MONTH), list.getAdapter().getItemCount());
        // Going forward one month and back restores the original title.
        tap(activity, R.id.ib_previous);
        assertEquals(title, text(activity, R.id.btn_month));

        ByteArrayOutputStream image = new ByteArrayOutputStream(); // Robolectric answers the first insert with .../1
        // The test reads the saved image from this stream, so a non-empty stream shows the
        // screenshot was written.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), image);
        tap(activity, R.id.ib_screenshot);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_screenshot).getVisibility());
        assertTrue(image.size() > 0);
        // The started activity is a chooser, and the SEND intent it wraps travels in EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
