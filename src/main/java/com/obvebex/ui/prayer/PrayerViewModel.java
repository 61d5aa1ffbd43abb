/*
 * Computes prayer times for the device's current time zone and publishes them as LiveData for a
 * prayer screen. A Runnable posted through a Handler rebuilds today's PrayerDay once per second:
 * it runs PrayerTimesCalculator for yesterday, today and tomorrow, copies each result into a
 * Calendar, and applies offsets and high-latitude clamps. loadMonth runs the same per-day pipeline
 * for every day of a requested month and publishes the list. The pipeline is the same in both
 * paths: configure the calculator, call calculate, read the getters, add any resource offsets for
 * method 8, then add the user's per-prayer minutes. The refresh loop starts in the constructor and
 * is stopped only by onCleared.
 */
package com.obvebex.ui.prayer;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvebex.R;
import com.obvebex.calculation.PrayerTimesCalculator;
import com.obvebex.model.PrayerDay;
import com.obvebex.settings.AppPreferences;
import com.obvebex.settings.CalendarTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PrayerViewModel extends AndroidViewModel {
    private final AppPreferences settings;
    /**
     * Rewritten by every refresh tick, so observers get a new value each second even when the
     * times are unchanged.
     */
    private final MutableLiveData<PrayerDay> dailyTimes;
    /**
     * Filled only by loadMonth; it stays empty until that method is called.
     */
    private final MutableLiveData<List<PrayerDay>> monthlyTimes;
    /**
     * One-based month (1 to 12), fixed when the ViewModel is built; loadMonth uses it with
     * currentYear to flag today's entry.
     */
    private final int currentMonth;
    private final int currentYear;
    private final Application application;
    private final Handler handler;
    /**
     * Self-rescheduling tick: each run builds one PrayerDay for the current moment, then posts
     * itself again one second later.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Offset of the default zone at this instant, in milliseconds, divided by
                // 3,600,000 to get hours: 3,600,000 gives 1.0, and 19,800,000 (UTC+5:30) gives
                // 5.5. The user's daylight-saving adjustment is added on top, so 1.0 plus 1
                // becomes 2.0.
                double tzDifference = (double) TimeZone.getDefault().getOffset(new Date().getTime()) / (60 * 60 * 1000);
                tzDifference += settings.getAdjustDaylightSavingTime();

                // Every Calendar starts at the current moment; prayer times later replace only the
                // time of day, and CalJDateToday itself is left at "now".
                Calendar CalYesterdayIsha = Calendar.getInstance(TimeZone.getDefault());
                Calendar CalYesterdayMaghrib = Calendar.getInstance(TimeZone.getDefault());
                Calendar CalJDateToday = Calendar.getInstance(TimeZone.getDefault());
                Calendar CalJDateTodayFajr = Calendar.getInstance(TimeZone.getDefault());
                Calendar CalJDateTodayChorouq = Calendar.getInstance(TimeZone.getDefault());
                Calendar CalJDateTodayDohr = Calendar.getInstance(TimeZone.getDefault());
                Calendar CalJDateTodayAsr = Calendar.getInstance(TimeZone.getDefault());
                Calendar CalJDateTodayMaghrib = Calendar.getInstance(TimeZone.getDefault());
                Calendar CalJDateTodayIsha = Calendar.getInstance(TimeZone.getDefault());
                // CalJDateTommorow keeps the current time of day one day ahead.
                // CalJDateTommorowFajr is later set to tomorrow's Fajr.
                Calendar CalJDateTommorowFajr = Calendar.getInstance(TimeZone.getDefault());
                Calendar CalJDateTommorow = Calendar.getInstance(TimeZone.getDefault());

                // Calendar.add rolls the month and year as needed, so yesterday of the first day
                // of a month falls on the last day of the previous month.
                CalYesterdayIsha.add(Calendar.DAY_OF_YEAR, -1);
                CalYesterdayMaghrib.add(Calendar.DAY_OF_YEAR, -1);
                CalJDateTommorowFajr.add(Calendar.DAY_OF_YEAR, 1);
                CalJDateTommorow.add(Calendar.DAY_OF_YEAR, 1);

                PrayerTimesCalculator PTC = PrayerTimesCalculator.getInstance();

                // Calendar.MONTH is zero-based, so +1 hands the calculator a month in 1 to 12.
                PTC.setDate(CalJDateToday.get(Calendar.YEAR), CalJDateToday.get(Calendar.MONTH) + 1, CalJDateToday.get(Calendar.DAY_OF_MONTH));
                PTC.setLocation(settings.getLocationLatitude(), settings.getLocationLongitude());
                PTC.setTimeZone(tzDifference);
                PTC.setCalculationMethod(settings.getTypeCalculPrayerTimes());

                // Any stored value other than 1 selects juristic method 0.
                if (settings.getTypeCalculJuristicPrayerTimes() == 1)
                    PTC.setJuristicMethod(1);
                else
                    PTC.setJuristicMethod(0);

                PTC.calculate();

                // When a getter returns null, that Calendar keeps the current time of day rather
                // than a prayer time.
                if (PTC.getFajr() != null)
                    CalendarTimeUtils.setTimeOfDay(CalJDateTodayFajr, PTC.getFajr().getHour(), PTC.getFajr().getMinute());
                if (PTC.getChorouq() != null)
                    CalendarTimeUtils.setTimeOfDay(CalJDateTodayChorouq, PTC.getChorouq().getHour(), PTC.getChorouq().getMinute());
                if (PTC.getDohr() != null)
                    CalendarTimeUtils.setTimeOfDay(CalJDateTodayDohr, PTC.getDohr().getHour(), PTC.getDohr().getMinute());
                if (PTC.getAsr() != null)
                    CalendarTimeUtils.setTimeOfDay(CalJDateTodayAsr, PTC.getAsr().getHour(), PTC.getAsr().getMinute());
                if (PTC.getMaghrib() != null)
                    CalendarTimeUtils.setTimeOfDay(CalJDateTodayMaghrib, PTC.getMaghrib().getHour(), PTC.getMaghrib().getMinute());
                if (PTC.getIsha() != null)
                    CalendarTimeUtils.setTimeOfDay(CalJDateTodayIsha, PTC.getIsha().getHour(), PTC.getIsha().getMinute());

                // Calculation method 8 gets extra per-prayer minute offsets from integer
                // resources, applied before the user's own offsets.
                if (settings.getTypeCalculPrayerTimes() == 8) {
                    CalJDateTodayFajr.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_fajr_in_morroco));
                    CalJDateTodayChorouq.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_chorouq_in_morroco));
                    CalJDateTodayDohr.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_dohr_in_morroco));
                    CalJDateTodayAsr.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_asr_in_morroco));
                    CalJDateTodayMaghrib.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_maghrib_in_morroco));
                    CalJDateTodayIsha.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_isha_in_morroco));
                }

                // User offsets are added with Calendar.add, which carries across midnight: an Isha
                // of 23:50 plus 15 minutes becomes 00:05 on the next date.
                CalJDateTodayFajr.add(Calendar.MINUTE, settings.getAddToFajr());
                CalJDateTodayChorouq.add(Calendar.MINUTE, settings.getAddToChorouq());
                CalJDateTodayDohr.add(Calendar.MINUTE, settings.getAddToDohr());
                CalJDateTodayAsr.add(Calendar.MINUTE, settings.getAddToAsr());
                CalJDateTodayMaghrib.add(Calendar.MINUTE, settings.getAddToMaghrib());
                CalJDateTodayIsha.add(Calendar.MINUTE, settings.getAddToIshaa());

                // get prayer times for tomorrow.
                PrayerTimesCalculator PTCTommorow = PrayerTimesCalculator.getInstance();

                // The date comes from CalJDateTommorowFajr, which is already one day ahead, so
                // month and year rollover is handled by the earlier add.
                PTCTommorow.setDate(CalJDateTommorowFajr.get(Calendar.YEAR), CalJDateTommorowFajr.get(Calendar.MONTH) + 1, CalJDateTommorowFajr.get(Calendar.DAY_OF_MONTH));
                PTCTommorow.setLocation(settings.getLocationLatitude(), settings.getLocationLongitude());
                PTCTommorow.setTimeZone(tzDifference);
                PTCTommorow.setCalculationMethod(settings.getTypeCalculPrayerTimes());

                if (settings.getTypeCalculJuristicPrayerTimes() == 1)
                    PTCTommorow.setJuristicMethod(1);
                else
                    PTCTommorow.setJuristicMethod(0);

                PTCTommorow.calculate();

                // Only Fajr is needed from tomorrow's calculation; the other getters are not read.
                if (PTCTommorow.getFajr() != null)
                    CalendarTimeUtils.setTimeOfDay(CalJDateTommorowFajr, PTCTommorow.getFajr().getHour(), PTCTommorow.getFajr().getMinute());

                if (settings.getTypeCalculPrayerTimes() == 8)
                    CalJDateTommorowFajr.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_fajr_in_morroco));

                // The same offset order as today's Fajr is used (resource offset first, then the
                // user offset), so tomorrow's Fajr matches how today's would be shown.
                CalJDateTommorowFajr.add(Calendar.MINUTE, settings.getAddToFajr());

                // get prayer times for yesterday
                PrayerTimesCalculator PTCYesterday = PrayerTimesCalculator.getInstance();

                // The date is taken from CalYesterdayIsha; CalYesterdayMaghrib was shifted by the
                // same day, so both share this date.
                PTCYesterday.setDate(CalYesterdayIsha.get(Calendar.YEAR), CalYesterdayIsha.get(Calendar.MONTH) + 1, CalYesterdayIsha.get(Calendar.DAY_OF_MONTH));
                PTCYesterday.setLocation(settings.getLocationLatitude(), settings.getLocationLongitude());
                PTCYesterday.setTimeZone(tzDifference);
                PTCYesterday.setCalculationMethod(settings.getTypeCalculPrayerTimes());

                if (settings.getTypeCalculJuristicPrayerTimes() == 1)
                    PTCYesterday.setJuristicMethod(1);
                else
                    PTCYesterday.setJuristicMethod(0);

                PTCYesterday.calculate();

                // Only Isha and Maghrib are read from yesterday's calculation, each right after
                // its own calculate call.
                if (PTCYesterday.getIsha() != null)
                    CalendarTimeUtils.setTimeOfDay(CalYesterdayIsha, PTCYesterday.getIsha().getHour(), PTCYesterday.getIsha().getMinute());
                if (PTCYesterday.getMaghrib() != null)
                    CalendarTimeUtils.setTimeOfDay(CalYesterdayMaghrib, PTCYesterday.getMaghrib().getHour(), PTCYesterday.getMaghrib().getMinute());

                if (settings.getTypeCalculPrayerTimes() == 8) {
                    CalYesterdayIsha.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_isha_in_morroco));
                    CalYesterdayMaghrib.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_maghrib_in_morroco));
                }

                CalYesterdayIsha.add(Calendar.MINUTE, settings.getAddToIshaa());
                CalYesterdayMaghrib.add(Calendar.MINUTE, settings.getAddToMaghrib());

                // CalJDateTodayMaghrib and CalJDateTodayIsha are each passed twice, so two
                // arguments refer to one Calendar object; changing either object in place would
                // affect both.
                PrayerDay p = new PrayerDay(false, false, false, false, CalYesterdayMaghrib, CalYesterdayIsha, CalJDateToday,
                        CalJDateTodayFajr, CalJDateTodayChorouq, CalJDateTodayDohr,
                        CalJDateTodayAsr, CalJDateTodayMaghrib, CalJDateTodayMaghrib,
                        CalJDateTodayIsha, CalJDateTodayIsha, CalJDateTommorow, CalJDateTommorowFajr, tzDifference);
                // high latitudes: Maghrib is capped at 22:00 and Isha follows Maghrib when it would come too late
                if ((settings.getLocationLatitude() >= 48.6) && (settings.getLocationLatitude() <= 66.6)) {
                    // A late Maghrib is replaced with a new Calendar set to 22:00:00 today rather
                    // than changed in place, so any other field holding the old object keeps its
                    // value. At latitude 52, a Maghrib of 22:14 becomes 22:00 and the adjusted
                    // flag is set.
                    if (p.getMaghrib().get(Calendar.HOUR_OF_DAY) >= 22) {
                        Calendar Maghribfloat = Calendar.getInstance(TimeZone.getDefault());
                        Maghribfloat.set(Calendar.HOUR_OF_DAY, 22);
                        Maghribfloat.set(Calendar.MINUTE, 0);
                        Maghribfloat.set(Calendar.SECOND, 0);
                        p.setMaghrib(Maghribfloat);
                        p.setMaghribAdjusted(true);
                    }
                    // This check runs after the Maghrib cap. With Maghrib capped at 22:00 and Isha
                    // at 23:40, Isha is set to the same Calendar as Maghrib (22:00) and flagged as
                    // adjusted.
                    if ((p.getMaghrib().after(p.getIsha())) || (p.getIsha().get(Calendar.HOUR_OF_DAY) >= 23)) {
                        p.setIsha(p.getMaghrib());
                        p.setIshaAdjusted(true);
                    }
                    // The end values go through the same cap and fallback as Maghrib and Isha, but
                    // no adjusted flag is set for them.
                    if (p.getMaghribEnd().get(Calendar.HOUR_OF_DAY) >= 22) {
                        Calendar Maghribfloat = Calendar.getInstance(TimeZone.getDefault());
                        Maghribfloat.set(Calendar.HOUR_OF_DAY, 22);
                        Maghribfloat.set(Calendar.MINUTE, 0);
                        Maghribfloat.set(Calendar.SECOND, 0);
                        p.setMaghribEnd(Maghribfloat);
                    }
                    if ((p.getMaghribEnd().after(p.getIshaEnd())) || (p.getIshaEnd().get(Calendar.HOUR_OF_DAY) >= 23)) {
                        p.setIshaEnd(p.getMaghribEnd());
                    }
                }
                // This check runs at every latitude. If Fajr falls after Isha, Isha takes
                // Maghrib's value and the day is flagged as Fajr-adjusted.
                if (p.getFajr().after(p.getIsha())) {
                    p.setIsha(p.getMaghrib());
                    p.setFajrAdjusted(true);
                }
                // The test is repeated against the updated Isha. With Fajr 05:00 and an Isha
                // holding 04:00 on the same date, Isha becomes Maghrib (say 21:30), this test
                // fails, and FajrNextDay stays false.
                if (p.getFajr().after(p.getIsha()))
                    p.setFajrNextDay(true);

                // LiveData.setValue must be called on the main thread, so the Handler must be
                // bound to the main Looper.
                dailyTimes.setValue(p);
            }
            finally {
                // Reposting inside finally keeps the loop alive even when a tick throws; the
                // exception still propagates to whoever called run.
                handler.postDelayed(refreshTask, 1000);
            }
        }
    };

    /**
     * Handler() binds to the Looper of the constructing thread, so this ViewModel has to be
     * created on the main thread for the setValue calls to be valid.
     */
    public PrayerViewModel(Application application) {
        super(application);

        // Month and year are captured once here; a ViewModel that outlives the month keeps
        // flagging "today" against the construction month.
        Calendar c = Calendar.getInstance();
        currentMonth = c.get(Calendar.MONTH) + 1;
        currentYear = c.get(Calendar.YEAR);

        dailyTimes = new MutableLiveData<>();
        monthlyTimes = new MutableLiveData<>();
        this.application = application;
        settings = new AppPreferences(application.getApplicationContext());
        // handler, settings and dailyTimes must all be assigned before the first run, because that
        // run reads settings, sets dailyTimes and reposts through handler.
        handler = new Handler();
        // The first tick runs synchronously, so dailyTimes already holds a value when the
        // constructor returns, unless that tick throws.
        refreshTask.run();
    }

    LiveData<List<PrayerDay>> getMonthlyTimes() {
        return monthlyTimes;
    }
    public LiveData<PrayerDay> getDailyTimes() {
        return dailyTimes;
    }

    /**
     * Builds one PrayerDay per day of c's month and publishes the list in order, so index 0 is day
     * 1. The day flagged as today is c's day-of-month, and only when c's month and year match the
     * construction month and year.
     */
    void loadMonth(Calendar c) {
        // The offset is taken for the current instant, not per day, so every day of the month uses
        // today's offset even if a daylight-saving change falls inside that month.
        double tzDifference = (double) TimeZone.getDefault().getOffset(new Date().getTime()) / (60 * 60 * 1000);
        tzDifference += settings.getAdjustDaylightSavingTime();

        List<PrayerDay> prayerDays = new ArrayList<>();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int today = c.get(Calendar.DAY_OF_MONTH);

        // getActualMaximum returns 28, 29, 30 or 31 for c's month, so a 30-day month yields 30
        // entries.
        for (int day = 1; day <= c.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            // Fresh Calendars for each iteration keep list entries from sharing objects across
            // days.
            Calendar cJDateFajr = Calendar.getInstance(TimeZone.getDefault());
            Calendar cJDateChorouq = Calendar.getInstance(TimeZone.getDefault());
            Calendar cJDateDohr = Calendar.getInstance(TimeZone.getDefault());
            Calendar cJDateAsr = Calendar.getInstance(TimeZone.getDefault());
            Calendar cJDateMaghrib = Calendar.getInstance(TimeZone.getDefault());
            Calendar cJDateIsh = Calendar.getInstance(TimeZone.getDefault());

            PrayerTimesCalculator PTC = PrayerTimesCalculator.getInstance();

            // month is already one-based here, taken from c with +1 above.
            PTC.setDate(year, month, day);
            PTC.setLocation(settings.getLocationLatitude(), settings.getLocationLongitude());
            PTC.setTimeZone(tzDifference);
            PTC.setCalculationMethod(settings.getTypeCalculPrayerTimes());

            if (settings.getTypeCalculJuristicPrayerTimes() == 1)
                PTC.setJuristicMethod(1);
            else
                PTC.setJuristicMethod(0);

            PTC.calculate();

            if (PTC.getFajr() != null)
                CalendarTimeUtils.setTimeOfDay(cJDateFajr, PTC.getFajr().getHour(), PTC.getFajr().getMinute());
            if (PTC.getChorouq() != null)
                CalendarTimeUtils.setTimeOfDay(cJDateChorouq, PTC.getChorouq().getHour(), PTC.getChorouq().getMinute());
            if (PTC.getDohr() != null)
                CalendarTimeUtils.setTimeOfDay(cJDateDohr, PTC.getDohr().getHour(), PTC.getDohr().getMinute());
            if (PTC.getAsr() != null)
                CalendarTimeUtils.setTimeOfDay(cJDateAsr, PTC.getAsr().getHour(), PTC.getAsr().getMinute());
            if (PTC.getMaghrib() != null)
                CalendarTimeUtils.setTimeOfDay(cJDateMaghrib, PTC.getMaghrib().getHour(), PTC.getMaghrib().getMinute());
            if (PTC.getIsha() != null)
                CalendarTimeUtils.setTimeOfDay(cJDateIsh, PTC.getIsha().getHour(), PTC.getIsha().getMinute());

            if (settings.getTypeCalculPrayerTimes() == 8) {
                cJDateFajr.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_fajr_in_morroco));
                cJDateChorouq.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_chorouq_in_morroco));
                cJDateDohr.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_dohr_in_morroco));
                cJDateAsr.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_asr_in_morroco));
                cJDateMaghrib.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_maghrib_in_morroco));
                cJDateIsh.add(Calendar.MINUTE, application.getApplicationContext().getResources().getInteger(R.integer.adjust_prayer_time_isha_in_morroco));
            }

            cJDateFajr.add(Calendar.MINUTE, settings.getAddToFajr());
            cJDateChorouq.add(Calendar.MINUTE, settings.getAddToChorouq());
            cJDateDohr.add(Calendar.MINUTE, settings.getAddToDohr());
            cJDateAsr.add(Calendar.MINUTE, settings.getAddToAsr());
            cJDateMaghrib.add(Calendar.MINUTE, settings.getAddToMaghrib());
            cJDateIsh.add(Calendar.MINUTE, settings.getAddToIshaa());

            // Unlike the daily path, this builds the day through setters and does not fill any
            // yesterday or tomorrow values.
            PrayerDay p = new PrayerDay();
            p.setDay(day);
            p.setFajr(cJDateFajr);
            p.setChorouq(cJDateChorouq);
            p.setDohr(cJDateDohr);
            p.setAsr(cJDateAsr);
            p.setMaghrib(cJDateMaghrib);
            // Maghrib and MaghribEnd share one Calendar, and so do Isha and IshaEnd below.
            p.setMaghribEnd(cJDateMaghrib);
            p.setIsha(cJDateIsh);
            p.setIshaEnd(cJDateIsh);

            // Only Maghrib and Isha are clamped here; MaghribEnd and IshaEnd still point at the
            // unclamped Calendars, because setMaghrib installs a new object.
            if ((settings.getLocationLatitude() >= 48.6) && (settings.getLocationLatitude() <= 66.6)) {
                if (p.getMaghrib().get(Calendar.HOUR_OF_DAY) >= 22) {
                    Calendar Maghribfloat = Calendar.getInstance(TimeZone.getDefault());
                    Maghribfloat.set(Calendar.HOUR_OF_DAY, 22);
                    Maghribfloat.set(Calendar.MINUTE, 0);
                    Maghribfloat.set(Calendar.SECOND, 0);
                    p.setMaghrib(Maghribfloat);
                    p.setMaghribAdjusted(true);
                }
                if ((p.getMaghrib().after(p.getIsha())) || (p.getIsha().get(Calendar.HOUR_OF_DAY) >= 23)) {
                    p.setIsha(p.getMaghrib());
                    p.setIshaAdjusted(true);
                }
            }

            // No FajrNextDay check follows in the monthly path, so that flag is left at whatever a
            // new PrayerDay holds.
            if (p.getFajr().after(p.getIsha())) {
                p.setIsha(p.getMaghrib());
                p.setFajrAdjusted(true);
            }

            // With c on day 17 of the construction month and year, only the entry for day 17 is
            // flagged; any other month flags no entry.
            p.setToday(day == today && (month == currentMonth && year == currentYear));

            prayerDays.add(p);
        }

        // The whole list is replaced in one setValue, so observers never see a partly built month.
        monthlyTimes.setValue(prayerDays);
    }

    @Override
    protected void onCleared() {
        // Removing the pending callback ends the loop; otherwise the Handler keeps reposting the
        // Runnable, which holds this ViewModel, after it is cleared.
        handler.removeCallbacks(refreshTask);
        super.onCleared();
    }
}
