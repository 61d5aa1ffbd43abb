package com.obvebex.ui.prayer;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import static com.obvebex.ui.start.StartFragmentTest.cell;
import static com.obvebex.ui.start.StartFragmentTest.grantLocation;
import static com.obvebex.ui.start.StartFragmentTest.grid;
import static com.obvebex.ui.start.StartFragmentTest.launch;
import static com.obvebex.ui.start.StartFragmentTest.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrayerFragmentTest {
    private static final int[] TIMES = {R.id.tv_time_fajr, R.id.tv_time_chorouq, R.id.tv_time_dohr, R.id.tv_time_asr, R.id.tv_time_maghrib, R.id.tv_time_isha};
    private static final int[] MOROCCO = {R.integer.adjust_prayer_time_fajr_in_morroco, R.integer.adjust_prayer_time_chorouq_in_morroco, R.integer.adjust_prayer_time_dohr_in_morroco,
            R.integer.adjust_prayer_time_asr_in_morroco, R.integer.adjust_prayer_time_maghrib_in_morroco, R.integer.adjust_prayer_time_isha_in_morroco};
    private static final int[] NOTES = {R.id.tv_error_maghrib, R.id.tv_error_isha, R.id.tv_error_isha_24};
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);
    private final TimeZone zone = TimeZone.getDefault();
    private StartActivity activity;

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** A saved location, then Home → Prayer times. */
    private void open(String zoneId, float lat, float lng, String city, int method) {
        TimeZone.setDefault(TimeZone.getTimeZone(zoneId));
        prefs.setLocationLatitude(lat);
        prefs.setLocationLongitude(lng);
        prefs.setLocationCity(city);
        prefs.setTypeCalculPrayerTimes(method);
        grantLocation();
        activity = launch();
        click(cell(grid(activity), app.getString(R.string.main_action_prayer_times)));
        assertEquals(R.id.prayerFragment, nav(activity).getCurrentDestination().getId());
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int minutes(int id) {
        String[] hm = text(id).split(":");
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int notesVisible() {
        int visible = 0;
        for (int note : NOTES) {
            visible += view(note).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    @Test
    public void rabatMethod8AgreesWithAnIndependentComputation() {
        open("Africa/Casablanca", 34.02f, -6.83f, "Rabat", 8);
        assertEquals(app.getString(R.string.prayer_method_8), text(R.id.tv_info));
        assertEquals("Rabat", text(R.id.tv_location));
        // Reference: PrayerTimesCalculatorTest.reference (NOAA solar equations) for today with
        // method 8's angles (Fajr 19, Isha 17; sunrise/sunset 0.833; Asr shadow factor 1), plus
        // the Moroccan minute offsets the view model adds (res/values/integers.xml).
        LocalDate today = LocalDate.now(ZoneId.of("Africa/Casablanca"));
        double tz = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
        for (int i = 0; i < 6; i++) {
            double expected = PrayerTimesCalculatorTest.reference(today, 34.02, -6.83, tz, PrayerTimesCalculatorTest.events(19, 17)[i]);
            assertEquals("prayer " + i, expected + app.getResources().getInteger(MOROCCO[i]), minutes(TIMES[i]), 2);
        }
        assertEquals(0, notesVisible());
        assertTrue(text(R.id.tv_date).contains(String.valueOf(today.getYear())));
    }

    @Test
    public void plusTwiceOnFajrAndTheAlarmAreSavedAndSurviveARestart() {
        open("Africa/Casablanca", 34.02f, -6.83f, "Rabat", 8);
        int fajr = minutes(R.id.tv_time_fajr);
        click(view(R.id.container_fajr));
        assertEquals(View.VISIBLE, view(R.id.container_setting_fajr).getVisibility());
        click(view(R.id.ib_add_time_fajr));
        click(view(R.id.ib_add_time_fajr));
        assertEquals("+2", text(R.id.tv_adjust_time_fajr));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(fajr + 2, minutes(R.id.tv_time_fajr));

        assertEquals(R.drawable.ic_alarm_on, shadowOf(((ImageButton) view(R.id.ib_alarm_fajr)).getDrawable()).getCreatedFromResId());
        click(view(R.id.ib_alarm_fajr));
        assertEquals(0, prefs.getNotificationFajr());

        open("Africa/Casablanca", 34.02f, -6.83f, "Rabat", 8);
        assertEquals("+2", text(R.id.tv_adjust_time_fajr));
        assertEquals(2, prefs.getAddToFajr());
        assertEquals(R.drawable.ic_alarm_off, shadowOf(((ImageButton) view(R.id.ib_alarm_fajr)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void highLatitudeNotesShowOnlyWhenTimesWereAdjusted() {
        open("Asia/Singapore", 1.29f, 103.85f, "Singapore", 12);
        assertEquals(0, notesVisible());
        // London in June: the calculator gives no Fajr and no Isha (PrayerTimesCalculatorTest)
        // and the view model moves Isha to Maghrib and flags it. The screen always shows today
        // and a test can't set the device's date, so the screen is handed such a day.
        open("Europe/London", 51.5f, -0.13f, "London", 3);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        Calendar t = Calendar.getInstance();
        PrayerDay june = new PrayerDay(true, true, true, true, t, t, t, t, t, t, t, t, t, t, t, t, t, 1);
        ((MutableLiveData<PrayerDay>) new ViewModelProvider(fragment).get(PrayerViewModel.class).getDailyTimes()).setValue(june);
        assertEquals(3, notesVisible());
    }

    @Test
    public void calendarShowsTheMonthBrowsesAndSharesItsScreenshot() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open("Africa/Casablanca", 34.02f, -6.83f, "Rabat", 8);
        click(view(R.id.ib_calendar));
        assertEquals(R.id.prayerCalendarFragment, nav(activity).getCurrentDestination().getId());

        Calendar month = Calendar.getInstance();
        RecyclerView list = (RecyclerView) view(R.id.rv_calendar);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH), today = month.get(Calendar.DAY_OF_MONTH);
        assertEquals(days, list.getAdapter().getItemCount());
        assertNotNull(list.findViewHolderForAdapterPosition(today - 1).itemView.getBackground());
        assertNull(list.findViewHolderForAdapterPosition(today % days).itemView.getBackground());
        String title = month.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " + month.get(Calendar.YEAR);
        assertEquals(title, text(R.id.btn_month));

        click(view(R.id.ib_next));
        month.add(Calendar.MONTH, 1);
        assertEquals(month.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " + month.get(Calendar.YEAR), text(R.id.btn_month));
        assertEquals(month.getActualMaximum(Calendar.DAY_OF_MONTH), list.getAdapter().getItemCount());
        click(view(R.id.ib_previous));
        assertEquals(title, text(R.id.btn_month));

        // Robolectric's resolver answers the first insert with .../1; the image is written here.
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), image);
        click(view(R.id.ib_screenshot));
        assertEquals(View.VISIBLE, view(R.id.container_screenshot).getVisibility());
        assertTrue(image.size() > 0);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
