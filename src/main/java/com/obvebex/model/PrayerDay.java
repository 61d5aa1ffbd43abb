/*
 * Holds one day's prayer times as Calendar values, together with adjustment flags; it computes
 * nothing itself. The full constructor fills every field except day and today, which only their
 * setters change. The empty constructor leaves everything null, false or 0 for setters to fill.
 * Some stored values have no getter in this class: yesterday's Maghrib and Isha, tomorrow, the
 * time zone and fajrNextDay.
 */
package com.obvebex.model;

import java.util.Calendar;

/**
 * Prayer times of one day, with tomorrow's Fajr, the date, and flags telling which times were
 * moved by the high-latitude rules.
 */
public class PrayerDay {
    private boolean maghribAdjusted;
    private boolean ishaAdjusted;
    private boolean fajrAdjusted;
    private boolean fajrNextDay;
    private Calendar yesterdayMaghrib;
    private Calendar yesterdayIsha;
    private Calendar date;
    private Calendar fajr;
    private Calendar chorouq;
    private Calendar dohr;
    private Calendar asr;
    private Calendar maghrib;
    private Calendar maghribEnd;
    private Calendar isha;
    private Calendar ishaEnd;
    private Calendar tomorrow;
    private Calendar tomorrowFajr;
    /**
     * A double, so offsets such as 5.5 hours fit.
     */
    private double timeZone;
    /**
     * Neither day nor today is set by the full constructor; they stay 0 and false until setDay and
     * setToday run.
     */
    private int day;
    private boolean today;

    /**
     * Every Calendar starts null here, so each getter returns null until its setter or the other
     * constructor supplies a value.
     */
    public PrayerDay() {
    }

    /**
     * Keeps the given Calendar objects themselves, not copies, so a caller that later changes one
     * of them changes this day as well.
     */
    public PrayerDay(boolean maghribAdjusted, boolean ishaAdjusted, boolean fajrAdjusted, boolean fajrNextDay,
                     Calendar yesterdayMaghrib, Calendar yesterdayIsha, Calendar date,
                     Calendar fajr, Calendar chorouq, Calendar dohr,
                     Calendar asr, Calendar maghrib, Calendar maghribEnd,
                     Calendar isha, Calendar ishaEnd, Calendar tomorrow, Calendar tomorrowFajr, double timeZone) {
        this.maghribAdjusted = maghribAdjusted;
        this.ishaAdjusted = ishaAdjusted;
        this.fajrAdjusted = fajrAdjusted;
        this.fajrNextDay = fajrNextDay;
        this.yesterdayMaghrib = yesterdayMaghrib;
        this.yesterdayIsha = yesterdayIsha;
        this.date = date;
        this.fajr = fajr;
        this.chorouq = chorouq;
        this.dohr = dohr;
        this.asr = asr;
        this.maghrib = maghrib;
        this.maghribEnd = maghribEnd;
        this.isha = isha;
        this.ishaEnd = ishaEnd;
        this.tomorrow = tomorrow;
        this.tomorrowFajr = tomorrowFajr;
        this.timeZone = timeZone;
    }

    public boolean isMaghribAdjusted() {
        return maghribAdjusted;
    }

    public void setMaghribAdjusted(boolean maghribAdjusted) {
        this.maghribAdjusted = maghribAdjusted;
    }

    public boolean isIshaAdjusted() {
        return ishaAdjusted;
    }

    public void setIshaAdjusted(boolean ishaAdjusted) {
        this.ishaAdjusted = ishaAdjusted;
    }

    public boolean isFajrAdjusted() {
        return fajrAdjusted;
    }

    public void setFajrAdjusted(boolean fajrAdjusted) {
        this.fajrAdjusted = fajrAdjusted;
    }

    public void setFajrNextDay(boolean fajrNextDay) {
        this.fajrNextDay = fajrNextDay;
    }

    /**
     * date has no setter, so it is null on a PrayerDay built with the empty constructor; the same
     * holds for tomorrowFajr.
     */
    public Calendar getDate() {
        return date;
    }

    /**
     * Returns the stored Calendar itself, so calling add or set on the result shifts this day's
     * Fajr too; copy it before adjusting.
     */
    public Calendar getFajr() {
        return fajr;
    }

    public void setFajr(Calendar fajr) {
        this.fajr = fajr;
    }

    public Calendar getChorouq() {
        return chorouq;
    }

    public void setChorouq(Calendar chorouq) {
        this.chorouq = chorouq;
    }

    public Calendar getDohr() {
        return dohr;
    }

    public void setDohr(Calendar dohr) {
        this.dohr = dohr;
    }

    public Calendar getAsr() {
        return asr;
    }

    public void setAsr(Calendar asr) {
        this.asr = asr;
    }

    public Calendar getMaghrib() {
        return maghrib;
    }

    public void setMaghrib(Calendar maghrib) {
        this.maghrib = maghrib;
    }

    public Calendar getMaghribEnd() {
        return maghribEnd;
    }

    public void setMaghribEnd(Calendar maghribEnd) {
        this.maghribEnd = maghribEnd;
    }

    public Calendar getIsha() {
        return isha;
    }

    public void setIsha(Calendar isha) {
        this.isha = isha;
    }

    public Calendar getIshaEnd() {
        return ishaEnd;
    }

    public void setIshaEnd(Calendar ishaEnd) {
        this.ishaEnd = ishaEnd;
    }

    public Calendar getTomorrowFajr() {
        return tomorrowFajr;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
