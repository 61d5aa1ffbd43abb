/*
 * Checks PrayerTimesCalculator against an independent solar reference in three cases: Hanafi Asr
 * with Umm al-Qura Isha, the solar-midnight result when the sun never reaches the Fajr or Isha
 * angle, and the Maghrib each method uses. calculate sets up the calculator from getInstance for a
 * 2026 date and runs it. minutes turns each result into minutes after local midnight, so it can be
 * compared with reference within 1 or 2 minutes. reference refines its answer over three passes,
 * each recomputing the sun's position at the previous estimate.
 */
package com.obvebex.calculation;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.*;

public class PrayerTimesCalculatorTest {

    /** Independent reference (NOAA solar equations, after Meeus): minutes after local midnight when the sun is at altitude event[0], or a shadow is event[1] objects plus the noon shadow; event[2]: -1 before noon, 0 noon, 1 after; NaN if never. */
    public static double reference(LocalDate date, double lat, double lng, double tz, double[] event) {
        // Starts at local noon, 720 minutes, and refines the estimate over three passes.
        double t = 720;
        for (int pass = 0; pass < 3; pass++) {
            // Julian centuries since J2000.0 at time t: epoch day plus 2440587.5 is the Julian day
            // at 0h UTC, and t / 60 - tz turns local minutes into UT hours.
            double jc = (date.toEpochDay() + 2440587.5 + (t / 60 - tz) / 24 - 2451545) / 36525;
            double l0 = Math.toRadians((280.46646 + jc * (36000.76983 + jc * 0.0003032)) % 360);
            double m = Math.toRadians(357.52911 + jc * (35999.05029 - 0.0001537 * jc));
            double e = 0.016708634 - jc * (0.000042037 + 0.0000001267 * jc);
            double c = Math.sin(m) * (1.914602 - jc * (0.004817 + 0.000014 * jc)) + Math.sin(2 * m) * (0.019993 - 0.000101 * jc) + Math.sin(3 * m) * 0.000289;
            double omega = Math.toRadians(125.04 - 1934.136 * jc);
            double lambda = l0 + Math.toRadians(c - 0.00569 - 0.00478 * Math.sin(omega));
            double eps = Math.toRadians(23 + (26 + (21.448 - jc * (46.815 + jc * (0.00059 - jc * 0.001813))) / 60) / 60 + 0.00256 * Math.cos(omega));
            double decl = Math.asin(Math.sin(eps) * Math.sin(lambda));
            double y = Math.pow(Math.tan(eps / 2), 2);
            double eot = 4 * Math.toDegrees(y * Math.sin(2 * l0) - 2 * e * Math.sin(m) + 4 * e * y * Math.sin(m) * Math.cos(2 * l0)
                    - 0.5 * y * y * Math.sin(4 * l0) - 1.25 * e * e * Math.sin(2 * m));
            double phi = Math.toRadians(lat);
            // For a shadow event the target altitude is atan(1 / (n + tan|phi - decl|)), where n
            // is the shadow factor: 1 in the Asr row of events, 2 for Hanafi.
            double alt = event[1] > 0 ? Math.atan(1 / (event[1] + Math.tan(Math.abs(phi - decl)))) : Math.toRadians(event[0]);
            double cosH = (Math.sin(alt) - Math.sin(phi) * Math.sin(decl)) / (Math.cos(phi) * Math.cos(decl));
            // |cosH| > 1 means the sun never reaches that altitude on that day, so there is no
            // time to give.
            if (Math.abs(cosH) > 1) {
                return Double.NaN;
            }
            // 720 - 4 * lng - eot + tz * 60 is local solar noon in minutes; the hour angle adds 4
            // minutes per degree, signed by event[2].
            t = 720 - 4 * lng - eot + tz * 60 + event[2] * 4 * Math.toDegrees(Math.acos(cosH));
        }
        return t;
    }

    /** Fajr, sunrise, noon, Asr, sunset, Isha for a method's Fajr and Isha angles. */
    public static double[][] events(double fajr, double isha) {
        // -0.833 degrees is the altitude used for sunrise and sunset; the Asr row uses shadow
        // factor 1.
        return new double[][]{{-fajr, 0, -1}, {-0.833, 0, -1}, {0, 0, 0}, {0, 1, 1}, {-0.833, 0, 1}, {-isha, 0, 1}};
    }

    /**
     * The year is fixed at 2026; all other inputs are set on every call before calculate runs.
     */
    private static PrayerTimesCalculator calculate(int m, int d, double lat, double lng, double tz, int method, int juristic) {
        PrayerTimesCalculator c = PrayerTimesCalculator.getInstance();
        c.setDate(2026, m, d);
        c.setLocation(lat, lng);
        c.setTimeZone(tz);
        c.setCalculationMethod(method);
        c.setJuristicMethod(juristic);
        c.calculate();
        return c;
    }

    /**
     * Seconds are dropped, which is one reason the comparisons allow 1 or 2 minutes.
     */
    private static int minutes(PrayerTimesCalculator.Time t) {
        return t.getHour() * 60 + t.getMinute();
    }

    @Test
    public void hanafiAsrAgreesWithTheReferenceAndUmmAlQuraIshaFollowsMaghrib() {
        // Hanafi Asr, shadow twice the object: Cairo, UTC+2, on 2026-03-20, Egyptian method
        LocalDate day = LocalDate.of(2026, 3, 20);
        assertEquals(reference(day, 30.04, 31.24, 2, new double[]{0, 2, 1}), minutes(calculate(3, 20, 30.04, 31.24, 2, 5, 1).getAsr()), 2);
        // Umm al-Qura: Isha 90 minutes after Maghrib
        PrayerTimesCalculator makkah = calculate(3, 20, 21.42, 39.83, 3, 4, 0);
        assertEquals(minutes(makkah.getMaghrib()) + 90, minutes(makkah.getIsha()));
    }

    @Test
    public void anAngleTheSunNeverReachesGivesSolarMidnight() {
        // London on 2026-06-21: the sun stays within 15.1 degrees of the horizon all night
        PrayerTimesCalculator london = calculate(6, 21, 51.5, -0.13, 1, 3, 0);
        // Solar midnight is taken as Dohr minus 12 hours; if Dohr were 13:02, that gives 782 - 720
        // = 62, which is 01:02.
        int midnight = minutes(london.getDohr()) - 720;
        assertEquals(midnight, minutes(london.getFajr()), 1);
        assertEquals(midnight, minutes(london.getIsha()), 1);
        // Maghrib still follows the sunset row of events even when Fajr and Isha have no angle to
        // reach.
        assertEquals(reference(LocalDate.of(2026, 6, 21), 51.5, -0.13, 1, events(18, 17)[4]), minutes(london.getMaghrib()), 2);
    }

    @Test
    public void jafariAndTehranMaghribIsTheirAngleOthersSunset() {
        // Kampala, UTC+3, on 2026-03-20
        LocalDate day = LocalDate.of(2026, 3, 20);
        // The first two methods expect Maghrib at a fixed depression, 4 and 4.5 degrees below the
        // horizon; the third expects it at sunset.
        assertEquals(reference(day, 0.35, 32.58, 3, new double[]{-4, 0, 1}), minutes(calculate(3, 20, 0.35, 32.58, 3, 0, 0).getMaghrib()), 1);
        assertEquals(reference(day, 0.35, 32.58, 3, new double[]{-4.5, 0, 1}), minutes(calculate(3, 20, 0.35, 32.58, 3, 6, 0).getMaghrib()), 1);
        assertEquals(reference(day, 0.35, 32.58, 3, events(18, 17)[4]), minutes(calculate(3, 20, 0.35, 32.58, 3, 3, 0).getMaghrib()), 1);
    }
}
