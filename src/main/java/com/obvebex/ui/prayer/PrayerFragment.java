/*
 * Shows today's prayer times from PrayerViewModel's daily LiveData, with a countdown to the next
 * prayer, high-latitude notes, and the Gregorian and Umm al-Qura dates. Each of the six prayers
 * has a row; tapping it shows or hides a settings row where plus and minus change the prayer's
 * minute offset and a button toggles its alarm. Parallel arrays indexed by prayer link the views
 * to AppPreferences getters and setters, and every change reschedules PrayerAlarm. The static
 * helpers for digits, time text, locale and place are also used by the calendar screen.
 */
package com.obvebex.ui.prayer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.obvebex.R;
import com.obvebex.binding.PrayerTimesBinding;
import com.obvebex.model.PrayerDay;
import com.obvebex.settings.AppPreferences;
import com.obvebex.settings.LocaleHelper;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

/**
 * Today's prayer times with the time left to the next one, each prayer's minute offset and
 * alarm, the high-latitude notes and tomorrow's Fajr. Prayers are indexed 0 to 5: fajr, chorouq,
 * dohr, asr, maghrib, isha.
 */
public class PrayerFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {

    private PrayerTimesBinding binding;
    private AppPreferences preferences;
    private NumberFormat nf;
    // times and rests hold tomorrow's Fajr as a seventh entry
    private TextView[] times, rests, adjusts;
    private ImageButton[] alarms, adds, decreases;
    private View[] rows, settings;
    /**
     * Method references on one AppPreferences instance, with index i bound to prayer i, so the
     * loops treat all six prayers alike.
     */
    private IntSupplier[] addGet, notificationGet;
    private IntConsumer[] addSet, notificationSet;

    /** Two-digit numbers in Arabic or English digits, by the number-format setting. */
    public static NumberFormat digits(AppPreferences preferences) {
        // The Arabic locale formats with Arabic-Indic digits; the two-digit minimum turns 7 into
        // 07, and with grouping off a four-digit year has no separator.
        NumberFormat nf = NumberFormat.getInstance(preferences.isUseNumberFormatArabic() ? new Locale("ar") : Locale.ENGLISH);
        nf.setMinimumIntegerDigits(2);
        nf.setGroupingUsed(false);
        return nf;
    }

    static String time(NumberFormat nf, Calendar c) {
        // Uses HOUR_OF_DAY, a 24-hour clock, so 5:07 in the evening shows as 17:07.
        return nf.format(c.get(Calendar.HOUR_OF_DAY)) + ":" + nf.format(c.get(Calendar.MINUTE));
    }

    /** Month names follow the app language, Arabic or English, like the home screen. */
    public static Locale locale(Context context) {
        // Any language other than the Arabic code falls back to English.
        return LocaleHelper.getLanguage(context).equalsIgnoreCase(context.getString(R.string.lang_ar)) ? new Locale("ar") : Locale.ENGLISH;
    }

    /** The saved city and country, or the coordinates when no city is known. */
    static String place(AppPreferences p) {
        if (p.getLocationCity().isEmpty()) {
            // Locale.ENGLISH keeps a dot as the decimal separator, so latitude 21.42251 and
            // longitude 39.8262 print as 21.4225 / 39.8262.
            return String.format(Locale.ENGLISH, "%.4f / %.4f", p.getLocationLatitude(), p.getLocationLongitude());
        }
        // The country is added only when one is saved.
        return p.getLocationCountry().isEmpty() ? p.getLocationCity() : p.getLocationCity() + ", " + p.getLocationCountry();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrayerTimesBinding.inflate(inflater);
        PrayerTimesBinding b = binding;
        // Kept in a field because show reads the Hijri day adjustment on each update.
        AppPreferences p = preferences = new AppPreferences(requireContext());
        nf = digits(p);
        times = new TextView[]{b.tvTimeFajr, b.tvTimeChorouq, b.tvTimeDohr, b.tvTimeAsr, b.tvTimeMaghrib, b.tvTimeIsha, b.tvTimeFajrTomorrow};
        rests = new TextView[]{b.tvRestFajr, b.tvRestChorouq, b.tvRestDohr, b.tvRestAsr, b.tvRestMaghrib, b.tvRestIsha, b.tvRestFajrTomorrow};
        adjusts = new TextView[]{b.tvAdjustTimeFajr, b.tvAdjustTimeChorouq, b.tvAdjustTimeDohr, b.tvAdjustTimeAsr, b.tvAdjustTimeMaghrib, b.tvAdjustTimeIsha};
        alarms = new ImageButton[]{b.ibAlarmFajr, b.ibAlarmChorouq, b.ibAlarmDohr, b.ibAlarmAsr, b.ibAlarmMaghrib, b.ibAlarmIsha};
        adds = new ImageButton[]{b.ibAddTimeFajr, b.ibAddTimeChorouq, b.ibAddTimeDohr, b.ibAddTimeAsr, b.ibAddTimeMaghrib, b.ibAddTimeIsha};
        decreases = new ImageButton[]{b.ibDecreaseTimeFajr, b.ibDecreaseTimeChorouq, b.ibDecreaseTimeDohr, b.ibDecreaseTimeAsr, b.ibDecreaseTimeMaghrib, b.ibDecreaseTimeIsha};
        rows = new View[]{b.containerFajr, b.containerChorouq, b.containerDohr, b.containerAsr, b.containerMaghrib, b.containerIsha};
        settings = new View[]{b.containerSettingFajr, b.containerSettingChorouq, b.containerSettingDohr, b.containerSettingAsr, b.containerSettingMaghrib, b.containerSettingIsha};
        addGet = new IntSupplier[]{p::getAddToFajr, p::getAddToChorouq, p::getAddToDohr, p::getAddToAsr, p::getAddToMaghrib, p::getAddToIshaa};
        addSet = new IntConsumer[]{p::setAddToFajr, p::setAddToChorouq, p::setAddToDohr, p::setAddToAsr, p::setAddToMaghrib, p::setAddToIshaa};
        notificationGet = new IntSupplier[]{p::getNotificationFajr, p::getNotificationChorouq, p::getNotificationDohr, p::getNotificationAsr, p::getNotificationMaghrib, p::getNotificationIsha};
        notificationSet = new IntConsumer[]{p::setNotificationFajr, p::setNotificationChorouq, p::setNotificationDohr, p::setNotificationAsr, p::setNotificationMaghrib, p::setNotificationIsha};

        // Only the first six entries have controls; the seventh times and rests entry, tomorrow's
        // Fajr, has none.
        for (int i = 0; i < 6; i++) {
            // A tap on the row shows or hides its adjust row; a long press on the alarm chooses
            // its athan.
            for (View v : new View[]{rows[i], alarms[i], adds[i], decreases[i]}) {
                v.setOnClickListener(this);
            }
            alarms[i].setOnLongClickListener(this);
            // Fills in the saved offset and alarm icon before the first display.
            showSettings(i);
        }
        for (View v : new View[]{b.ibBack, b.ibCalendar, b.btnSettings, b.btnLocation}) {
            v.setOnClickListener(this);
        }
        b.tvLocation.setText(place(p));
        b.tvInfo.setText(getResources().getStringArray(R.array.prayer_methods)[p.getTypeCalculPrayerTimes()]);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ViewModelProvider(this).get(PrayerViewModel.class).getDailyTimes().observe(getViewLifecycleOwner(), this::show);
    }

    private void showSettings(int i) {
        int add = addGet[i].getAsInt();
        // Positive offsets get an explicit plus sign: 3 shows +3, -2 shows -2 and 0 shows 0.
        adjusts[i].setText(add > 0 ? "+" + add : String.valueOf(add));
        // Only the value 1 counts as on; any other value shows the off icon.
        alarms[i].setImageResource(notificationGet[i].getAsInt() == 1 ? R.drawable.ic_alarm_on : R.drawable.ic_alarm_off);
    }

    /** Runs each second: the times, the time left to the next one, the notes and the date. */
    private void show(PrayerDay day) {
        Calendar[] t = {day.getFajr(), day.getChorouq(), day.getDohr(), day.getAsr(), day.getMaghrib(), day.getIsha(), day.getTomorrowFajr()};
        long now = System.currentTimeMillis();
        boolean nextFound = false;
        for (int i = 0; i < t.length; i++) {
            times[i].setText(time(nf, t[i]));
            // Integer division drops the milliseconds and any remaining fraction: 3725 s left is
            // 3725/3600 = 1 hour, 3725/60 % 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as
            // 01:02:05.
            long left = (t[i].getTimeInMillis() - now) / 1000;
            // The first entry in array order whose time is not yet past gets the countdown; once
            // all of today's have passed, that is tomorrow's Fajr, the last entry.
            boolean next = !nextFound && left >= 0;
            rests[i].setText(next ? getString(R.string.prayer_time_left, nf.format(left / 3600) + ":" + nf.format(left / 60 % 60) + ":" + nf.format(left % 60)) : "");
            // After one entry is chosen, nextFound stays true and every later entry is left blank.
            nextFound |= next;
        }
        binding.tvErrorMaghrib.setVisibility(day.isMaghribAdjusted() ? View.VISIBLE : View.GONE);
        binding.tvErrorIsha.setVisibility(day.isIshaAdjusted() ? View.VISIBLE : View.GONE);
        // The 24-hour Isha note follows the Fajr adjustment flag.
        binding.tvErrorIsha24.setVisibility(day.isFajrAdjusted() ? View.VISIBLE : View.GONE);

        Calendar date = day.getDate();
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        hijri.setTime(date.getTime());
        // The saved adjustment shifts the Hijri day; for example, -1 shows the previous Hijri
        // date.
        hijri.add(UmmalquraCalendar.DAY_OF_YEAR, preferences.getAdjustHijri());
        Locale locale = locale(requireContext());
        binding.tvDate.setText(nf.format(date.get(Calendar.DAY_OF_MONTH)) + " " + date.getDisplayName(Calendar.MONTH, Calendar.LONG, locale) + " " + nf.format(date.get(Calendar.YEAR))
                + " / " + nf.format(hijri.get(UmmalquraCalendar.DAY_OF_MONTH)) + " " + hijri.getDisplayName(UmmalquraCalendar.MONTH, UmmalquraCalendar.LONG, locale) + " " + nf.format(hijri.get(UmmalquraCalendar.YEAR)));
    }

    @Override
    public void onClick(View v) {
        NavController nav = Navigation.findNavController(v);
        if (v == binding.ibBack) {
            nav.navigateUp();
        } else if (v == binding.ibCalendar) {
            nav.navigate(R.id.action_prayerFragment_to_prayerCalendarFragment);
        } else if (v == binding.btnSettings) {
            nav.navigate(R.id.action_prayerFragment_to_prayerSettingsFragment);
        } else if (v == binding.btnLocation) {
            nav.navigate(R.id.action_prayerFragment_to_locationFragment);
        } else {
            // Each control view matches at most one branch for one index.
            for (int i = 0; i < 6; i++) {
                if (v == rows[i]) {
                    settings[i].setVisibility(settings[i].getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else if (v == adds[i] || v == decreases[i]) {
                    // The view model reads the offset at its next refresh, within a second.
                    addSet[i].accept(addGet[i].getAsInt() + (v == adds[i] ? 1 : -1));
                    // Alarms are rescheduled right away, after the new offset is stored.
                    PrayerAlarm.schedule(requireContext());
                    showSettings(i);
                } else if (v == alarms[i]) {
                    // Toggles between 1 and 0, the values showSettings reads.
                    notificationSet[i].accept(notificationGet[i].getAsInt() == 1 ? 0 : 1);
                    PrayerAlarm.schedule(requireContext());
                    showSettings(i);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        for (int i = 0; i < 6; i++) {
            if (v == alarms[i]) {
                // The athan screen reads the prayer index under "prayer".
                Bundle args = new Bundle();
                args.putInt("prayer", i);
                Navigation.findNavController(v).navigate(R.id.action_prayerFragment_to_prayerAthanFragment, args);
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        }
        // Any other view leaves the long press unhandled.
        return false;
    }
}
