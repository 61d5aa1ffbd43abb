package com.obvebex.calculation;

/**
 * Computes a day's prayer times from the date, the location and the time zone offset, from the
 * sun's declination and the equation of time for that date. Fajr and Isha come from the chosen
 * method's twilight angles (or Isha a fixed number of minutes after Maghrib), Asr from the
 * juristic shadow factor. An angle the sun never gets that far below the horizon gives its
 * lowest point (solar midnight); a height it never rises to gives null.
 */
public class PrayerTimesCalculator {

    /**
     * A time of day, rounded to the minute.
     */
    public static class Time {
        private final int hour;
        private final int minute;

        Time(int hour, int minute) {
            this.hour = hour;
            this.minute = minute;
        }

        public int getHour() { return hour; }
        public int getMinute() { return minute; }
    }

    /**
     * The methods, in the order of the settings' radios: Fajr angle, then Isha angle, or Isha in
     * minutes after Maghrib when the third value is 1, then Maghrib's angle where the method has
     * one (else sunset). Index 8 is Morocco, whose published offsets PrayerViewModel adds.
     */
    private static final double[][] METHODS = {
            {16, 14, 0, 4}, // 0 Shia Ithna Ashari (Jafari)
            {18, 18, 0},    // 1 University of Islamic Sciences, Karachi
            {15, 15, 0},    // 2 Islamic Society of North America
            {18, 17, 0},    // 3 Muslim World League
            {18.5, 90, 1},  // 4 Umm al-Qura, Makkah
            {19.5, 17.5, 0},// 5 Egyptian General Authority of Survey
            {17.7, 14, 0, 4.5},// 6 Institute of Geophysics, University of Tehran
            {12, 12, 0},    // 7 Union of Islamic Organisations of France
            {19, 17, 0},    // 8 Ministry of Habous and Islamic Affairs, Morocco
            {19.5, 90, 1},  // 9 Gulf region
            {18, 17.5, 0},  // 10 Kuwait
            {18, 90, 1},    // 11 Qatar
            {20, 18, 0},    // 12 Singapore
            {18, 17, 0},    // 13 Turkey, Presidency of Religious Affairs
            {16, 15, 0},    // 14 Russia, Spiritual Administration of Muslims
    };
    public static final int DEFAULT_METHOD = 3;

    private int year;
    private int month;
    private int day;
    private double latitude;
    private double longitude;
    private double timeZone;
    private int method = DEFAULT_METHOD;
    private int juristic;
    private double julianDate;
    private Time fajr, chorouq, dohr, asr, maghrib, isha;

    public static PrayerTimesCalculator getInstance() {
        return new PrayerTimesCalculator();
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Hours ahead of UTC, e.g. 1.0 or 5.5.
     */
    public void setTimeZone(double timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * An index out of range falls back to the default method.
     */
    public void setCalculationMethod(int method) {
        this.method = (method >= 0 && method < METHODS.length) ? method : DEFAULT_METHOD;
    }

    /**
     * 0: Asr when a shadow equals its object plus the noon shadow; 1 (Hanafi): twice the object.
     */
    public void setJuristicMethod(int juristic) {
        this.juristic = juristic;
    }

    public void calculate() {
        double[] params = METHODS[method];
        julianDate = julian(year, month, day) - longitude / (15 * 24.0);
        double fajrTime = sunAngleTime(params[0], 5 / 24.0, true);
        double sunrise = sunAngleTime(0.833, 6 / 24.0, true);
        double noon = midDay(12 / 24.0);
        double asrTime = asrTime(juristic == 1 ? 2 : 1, 13 / 24.0);
        double sunset = sunAngleTime(0.833, 18 / 24.0, false);
        double maghribTime = params.length > 3 ? sunAngleTime(params[3], 18 / 24.0, false) : sunset;
        double ishaTime = params[2] == 1 ? sunset + params[1] / 60.0 : sunAngleTime(params[1], 18 / 24.0, false);
        double shift = timeZone - longitude / 15;
        fajr = toTime(fajrTime + shift);
        chorouq = toTime(sunrise + shift);
        dohr = toTime(noon + shift);
        asr = toTime(asrTime + shift);
        maghrib = toTime(maghribTime + shift);
        isha = toTime(ishaTime + shift);
    }

    public Time getFajr() { return fajr; }
    public Time getChorouq() { return chorouq; }
    public Time getDohr() { return dohr; }
    public Time getAsr() { return asr; }
    public Time getMaghrib() { return maghrib; }
    public Time getIsha() { return isha; }

    private static Time toTime(double hours) {
        if (Double.isNaN(hours)) {
            return null;
        }
        long minutes = Math.round(hours * 60);
        minutes = ((minutes % 1440) + 1440) % 1440;
        return new Time((int) (minutes / 60), (int) (minutes % 60));
    }

    private static double julian(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /**
     * The sun's declination (degrees) and the equation of time (hours) at a Julian date.
     */
    private static double[] sunPosition(double jd) {
        double d = jd - 2451545.0;
        double g = fix(357.529 + 0.98560028 * d, 360);
        double q = fix(280.459 + 0.98564736 * d, 360);
        double l = fix(q + 1.915 * sin(g) + 0.020 * sin(2 * g), 360);
        double e = 23.439 - 0.00000036 * d;
        double ra = Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15;
        double eqt = q / 15 - fix(ra, 24);
        double declination = Math.toDegrees(Math.asin(sin(e) * sin(l)));
        return new double[]{declination, eqt};
    }

    private double midDay(double dayFraction) {
        return fix(12 - sunPosition(julianDate + dayFraction)[1], 24);
    }

    /**
     * The time (hours, UTC-based at longitude 0) when the sun is the angle below the horizon,
     * before noon or after it; solar midnight when it never gets that far below, NaN when it
     * never rises that high.
     */
    private double sunAngleTime(double angle, double dayFraction, boolean beforeNoon) {
        double declination = sunPosition(julianDate + dayFraction)[0];
        double noon = midDay(dayFraction);
        double cosT = Math.max(-1, (-sin(angle) - sin(declination) * sin(latitude)) / (cos(declination) * cos(latitude)));
        if (cosT > 1) {
            return Double.NaN;
        }
        double t = Math.toDegrees(Math.acos(cosT)) / 15;
        return noon + (beforeNoon ? -t : t);
    }

    private double asrTime(int factor, double dayFraction) {
        double declination = sunPosition(julianDate + dayFraction)[0];
        double angle = -Math.toDegrees(Math.atan(1 / (factor + Math.tan(Math.toRadians(Math.abs(latitude - declination))))));
        return sunAngleTime(angle, dayFraction, false);
    }

    private static double sin(double degrees) { return Math.sin(Math.toRadians(degrees)); }
    private static double cos(double degrees) { return Math.cos(Math.toRadians(degrees)); }

    private static double fix(double value, double range) {
        value = value - range * Math.floor(value / range);
        return value < 0 ? value + range : value;
    }
}
