/*
 * Stores and reads app settings as typed key-value pairs in one private SharedPreferences file,
 * with one getter and one setter per key. Each getter returns the stored value or a fixed default:
 * a literal, null, an empty string, or a string resource fetched through the kept Context. Nothing
 * has to be written before the first read. Most setters open a fresh Editor, put one value and
 * call apply. The setters for the two before-X-minutes flags, the Hijri adjustment and the six
 * add-to offsets call commit instead and return its result.
 */
package com.obvebex.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvebex.R;

/**
 * Holds no cached values: every getter goes straight to the SharedPreferences object, so instances
 * built from contexts with the same package name read and write the same file.
 */
public class AppPreferences {
    /**
     * Handle to the backing file, fixed at construction and shared by every getter and setter.
     */
    private final SharedPreferences prefs;
    /**
     * Used only to resolve string-resource defaults in the athan and language getters. Those
     * getters call getString at read time, so the defaults follow the resources of this Context.
     */
    private final Context context;
    /**
     * Every setter overwrites this with a new Editor from prefs.edit(). No method reads it
     * afterwards, so it carries no state from one setter to the next.
     */
    private SharedPreferences.Editor editor;

    /**
     * The Context must be non-null because it is dereferenced at once. MODE_PRIVATE limits the
     * file to the app's own user ID.
     */
    public AppPreferences(Context context) {
        String PREFS_NAME = "my_prefs.";
        // Joins the package name, a dot and PREFS_NAME, so for package p.q the file is named
        // "p.q.my_prefs." with the trailing dot kept. Changing either part points the class at a
        // different, empty file, and every getter then falls back to its default.
        String fileName = context.getPackageName() + '.' + PREFS_NAME;
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * Each constant is also the name under which the value is saved, so changing a string orphans
     * data already stored under the old name. The trailing comment gives the type the key is
     * written with, and reading a key with a different typed getter makes SharedPreferences throw
     * ClassCastException.
     */
    private static final String KEY_LOCATION_CITY = "KEY_LOCATION_CITY"; // String
    private static final String KEY_LOCATION_COUNTRY = "KEY_LOCATION_COUNTRY"; // String
    /**
     * Stored as a float, so coordinates keep about seven significant digits; for example,
     * 12.3456789 is read back as roughly 12.345679.
     */
    private static final String KEY_LOCATION_LATITUDE = "KEY_LOCATION_LATITUDE"; // Float
    private static final String KEY_LOCATION_LONGITUDE = "KEY_LOCATION_LONGITUDE"; // Float
    private static final String KEY_ADD_TO_FAJR = "KEY_ADD_TO_FAJR"; // Integer
    private static final String KEY_ADD_TO_CHOROUQ = "KEY_ADD_TO_CHOROUQ"; // Integer
    private static final String KEY_ADD_TO_DOHR = "KEY_ADD_TO_DOHR"; // Integer
    private static final String KEY_ADD_TO_ASR = "KEY_ADD_TO_ASR"; // Integer
    private static final String KEY_ADD_TO_MAGHRIB = "KEY_ADD_TO_MAGHRIB"; // Integer
    private static final String KEY_ADD_TO_ISHAA = "KEY_ADD_TO_ISHAA"; // Integer
    /**
     * "Text" here means the same as String: both position keys are read with getString and written
     * with putString.
     */
    private static final String KEY_POSITION_DUA_CATEGORIES = "KEY_POSITION_DUA_CATEGORIES"; // Text
    private static final String KEY_POSITION_DIRECTION = "KEY_POSITION_DIRECTION"; // Text
    private static final String KEY_QURAN_BOOKMARK_SURA = "KEY_QURAN_BOOKMARK_SURA"; // Integer
    private static final String KEY_QURAN_BOOKMARK_JUZ = "KEY_QURAN_BOOKMARK_JUZ"; // Integer
    private static final String KEY_QURAN_BOOKMARK_HIZB = "KEY_QURAN_BOOKMARK_HIZB"; // Integer
    private static final String KEY_QURAN_BOOKMARK_PAGE = "KEY_QURAN_BOOKMARK_PAGE"; // Integer
    private static final String KEY_QURAN_BOOKMARK_POSITION_IN_SURA = "KEY_QURAN_BOOKMARK_POSITION_IN_SURA"; // Integer
    private static final String KEY_QURAN_BOOKMARK_POSITION_IN_JUZ = "KEY_QURAN_BOOKMARK_POSITION_IN_JUZ"; // Integer
    private static final String KEY_QURAN_BOOKMARK_POSITION_IN_HIZB = "KEY_QURAN_BOOKMARK_POSITION_IN_HIZB"; // Integer
    private static final String KEY_QURAN_BOOKMARK_POSITION_IN_PAGE = "KEY_QURAN_BOOKMARK_POSITION_IN_PAGE"; // Integer
    private static final String KEY_TYPE_CALCUL_PRAYER_TIMES = "KEY_TYPE_CALCUL_PRAYER_TIMES"; // Integer
    private static final String KEY_TYPE_CALCUL_JURISTIC_PRAYER_TIMES = "KEY_TYPE_CALCUL_JURISTIC_PRAYER_TIMES"; // Integer
    /**
     * The four athan flags differ in their defaults. KEY_USE_ATHAN and the Jomoa flag read true
     * when unset, while the plain before-X-minutes flag and the sound-force flag read false.
     */
    private static final String KEY_USE_ATHAN = "KEY_USE_ATHAN"; // Boolean
    private static final String KEY_USE_ATHAN_BEFORE_X_MINUTES = "KEY_USE_ATHAN_BEFORE_X_MINUTES"; // Boolean
    private static final String KEY_USE_ATHAN_JOMOA_BEFORE_X_MINUTES = "KEY_USE_ATHAN_JOMOA_BEFORE_X_MINUTES"; // Boolean
    private static final String KEY_USE_ATHAN_SOUND_FORCE = "KEY_USE_ATHAN_SOUND_FORCE"; // Boolean
    private static final String KEY_ATHAN_PRAYER_FAJR = "KEY_ATHAN_PRAYER_FAJR"; // String
    private static final String KEY_ATHAN_PRAYER_CHOROUQ = "KEY_ATHAN_PRAYER_CHOROUQ"; // String
    private static final String KEY_ATHAN_PRAYER_DOHR = "KEY_ATHAN_PRAYER_DOHR"; // String
    private static final String KEY_ATHAN_PRAYER_ASR = "KEY_ATHAN_PRAYER_ASR"; // String
    private static final String KEY_ATHAN_PRAYER_MAGHRIB = "KEY_ATHAN_PRAYER_MAGHRIB"; // String
    private static final String KEY_ATHAN_PRAYER_ISHA = "KEY_ATHAN_PRAYER_ISHA"; // String
    private static final String KEY_LAUNCH_APP = "KEY_LAUNCH_APP"; // Integer
    private static final String KEY_COUNTERS_DUA = "KEY_COUNTERS_DUA"; // String
    private static final String KEY_MISBAHA_CLICKS = "KEY_MISBAHA_CLICKS"; // Integer
    private static final String KEY_NOTIFICATION_FAJR = "KEY_NOTIFICATION_FAJR"; // Integer
    private static final String KEY_NOTIFICATION_CHOROUQ = "KEY_NOTIFICATION_CHOROUQ"; // Integer
    private static final String KEY_NOTIFICATION_DOHR = "KEY_NOTIFICATION_DOHR"; // Integer
    private static final String KEY_NOTIFICATION_ASR = "KEY_NOTIFICATION_ASR"; // Integer
    private static final String KEY_NOTIFICATION_MAGHRIB = "KEY_NOTIFICATION_MAGHRIB"; // Integer
    private static final String KEY_NOTIFICATION_ISHA = "KEY_NOTIFICATION_ISHA"; // Integer
    private static final String KEY_USE_VIBRATE = "KEY_USE_VIBRATE"; // Boolean
    private static final String KEY_SELECTED_LANGUAGE = "KEY_SELECTED_LANGUAGE"; // String
    /**
     * The accessors getQuranFont and getQuranFontSize drop the V210325 segment, but the stored
     * names keep it, so anything that inspects the file directly must use these exact strings.
     */
    private static final String KEY_V210325_QURAN_FONT = "KEY_V210325_QURAN_FONT"; // Integer
    private static final String KEY_V210325_QURAN_FONT_SIZE = "KEY_V210325_QURAN_FONT_SIZE"; // Integer
    private static final String KEY_QURAN_VISIBILITY_TRANS_ENGLISH = "KEY_QURAN_VISIBILITY_TRANS_ENGLISH"; // Boolean
    private static final String KEY_QURAN_VISIBILITY_TRANS_FRENCH = "KEY_QURAN_VISIBILITY_TRANS_FRENCH"; // Boolean
    private static final String KEY_QURAN_VISIBILITY_TAFSIR_MUYASSAR = "KEY_QURAN_VISIBILITY_TAFSIR_MUYASSAR"; // Boolean
    private static final String KEY_QURAN_VISIBILITY_TRANSLITERATION = "KEY_QURAN_VISIBILITY_TRANSLITERATION"; // Boolean
    private static final String KEY_ADJUST_HIJRI = "KEY_ADJUST_HIJRI"; // Integer
    private static final String KEY_ADJUST_DAYLIGHT_SAVING_TIME = "KEY_ADJUST_DAYLIGHT_SAVING_TIME"; // Integer
    private static final String KEY_QURAN_READ_MODE = "KEY_QURAN_READ_MODE"; // Boolean
    private static final String KEY_USE_NUMBER_FORMAT_ARABIC = "KEY_USE_NUMBER_FORMAT_ARABIC"; // Boolean
    /**
     * Written with putLong, so it must be read with getLong; getInt on this key would throw.
     */
    private static final String KEY_LAST_PRAYER_TIME = "KEY_LAST_PRAYER_TIME"; // Long

    /**
     * Returns null until a value is set, so callers must check for null before using the result.
     */
    public String getPositionDirection() { return prefs.getString(KEY_POSITION_DIRECTION, null); }
    /**
     * Passing null removes the entry instead of storing null. That reads back the same here,
     * because the default is also null.
     */
    public void setPositionDirection(String value) { editor = prefs.edit(); editor.putString(KEY_POSITION_DIRECTION, value); editor.apply(); }

    public String getPositionDuaCategories() { return prefs.getString(KEY_POSITION_DUA_CATEGORIES, null); }
    public void setPositionDuaCategories(String value) { editor = prefs.edit(); editor.putString(KEY_POSITION_DUA_CATEGORIES, value); editor.apply(); }

    /**
     * All eight bookmark getters default to 1, so an unset bookmark reads as sura, juz, hizb and
     * page 1 with every position 1. Each field is saved by its own apply, so a reader running
     * between two setter calls can see new and old fields mixed.
     */
    public int getQuranBookmarkSura() { return prefs.getInt(KEY_QURAN_BOOKMARK_SURA, 1); }
    public void setQuranBookmarkSura(int value) { editor = prefs.edit(); editor.putInt(KEY_QURAN_BOOKMARK_SURA , value); editor.apply(); }

    public int getQuranBookmarkJuz() { return prefs.getInt(KEY_QURAN_BOOKMARK_JUZ, 1); }
    public void setQuranBookmarkJuz(int value) { editor = prefs.edit(); editor.putInt(KEY_QURAN_BOOKMARK_JUZ , value); editor.apply(); }

    public int getQuranBookmarkHizb() { return prefs.getInt(KEY_QURAN_BOOKMARK_HIZB, 1); }
    public void setQuranBookmarkHizb(int value) { editor = prefs.edit(); editor.putInt(KEY_QURAN_BOOKMARK_HIZB , value); editor.apply(); }

    public int getQuranBookmarkPage() { return prefs.getInt(KEY_QURAN_BOOKMARK_PAGE, 1); }
    public void setQuranBookmarkPage(int value) { editor = prefs.edit(); editor.putInt(KEY_QURAN_BOOKMARK_PAGE , value); editor.apply(); }

    public int getQuranBookmarkPositionInSura() { return prefs.getInt(KEY_QURAN_BOOKMARK_POSITION_IN_SURA, 1); }
    public void setQuranBookmarkPositionInSura(int value) { editor = prefs.edit(); editor.putInt(KEY_QURAN_BOOKMARK_POSITION_IN_SURA , value); editor.apply(); }

    public int getQuranBookmarkPositionInJuz() { return prefs.getInt(KEY_QURAN_BOOKMARK_POSITION_IN_JUZ, 1); }
    public void setQuranBookmarkPositionInJuz(int value) { editor = prefs.edit(); editor.putInt(KEY_QURAN_BOOKMARK_POSITION_IN_JUZ , value); editor.apply(); }

    public int getQuranBookmarkPositionInHizb() { return prefs.getInt(KEY_QURAN_BOOKMARK_POSITION_IN_HIZB, 1); }
    public void setQuranBookmarkPositionInHizb(int value) { editor = prefs.edit(); editor.putInt(KEY_QURAN_BOOKMARK_POSITION_IN_HIZB , value); editor.apply(); }

    public int getQuranBookmarkPositionInPage() { return prefs.getInt(KEY_QURAN_BOOKMARK_POSITION_IN_PAGE, 1); }
    public void setQuranBookmarkPositionInPage(int value) { editor = prefs.edit(); editor.putInt(KEY_QURAN_BOOKMARK_POSITION_IN_PAGE , value); editor.apply(); }

    /**
     * Reads 3 when unset. The setter stores any int unchecked, so the caller owns the valid range.
     */
    public int getTypeCalculPrayerTimes() { return prefs.getInt(KEY_TYPE_CALCUL_PRAYER_TIMES, 3); }
    public void setTypeCalculPrayerTimes(int value) { editor = prefs.edit(); editor.putInt(KEY_TYPE_CALCUL_PRAYER_TIMES , value); editor.apply(); }

    /**
     * Reads 0 when unset, and any int is accepted on write.
     */
    public int getTypeCalculJuristicPrayerTimes() { return prefs.getInt(KEY_TYPE_CALCUL_JURISTIC_PRAYER_TIMES, 0); }
    public void setTypeCalculJuristicPrayerTimes(int value) { editor = prefs.edit(); editor.putInt(KEY_TYPE_CALCUL_JURISTIC_PRAYER_TIMES , value); editor.apply(); }

    public boolean isUseAthan() { return prefs.getBoolean(KEY_USE_ATHAN, true); }
    /**
     * apply updates the in-memory copy before returning and writes to disk later, so isUseAthan
     * called right after this already returns the new value.
     */
    public void setUseAthan(boolean value) { editor = prefs.edit(); editor.putBoolean(KEY_USE_ATHAN , value); editor.apply(); }

    public boolean isUseAthanBeforeXMinutes() { return prefs.getBoolean(KEY_USE_ATHAN_BEFORE_X_MINUTES, false); }
    /**
     * Uses commit rather than apply: it blocks the calling thread until the disk write ends and
     * returns whether the write succeeded.
     */
    public boolean setUseAthanBeforeXMinutes(boolean value) { editor = prefs.edit(); editor.putBoolean(KEY_USE_ATHAN_BEFORE_X_MINUTES , value); return editor.commit(); }

    public boolean isUseAthanJomoaBeforeXMinutes() { return prefs.getBoolean(KEY_USE_ATHAN_JOMOA_BEFORE_X_MINUTES, true); }
    /**
     * Also uses commit and returns its result, but its getter defaults to true, unlike the plain
     * before-X-minutes flag.
     */
    public boolean setUseAthanJomoaBeforeXMinutes(boolean value) { editor = prefs.edit(); editor.putBoolean(KEY_USE_ATHAN_JOMOA_BEFORE_X_MINUTES , value); return editor.commit(); }

    public boolean isUseAthanSoundForce() { return prefs.getBoolean(KEY_USE_ATHAN_SOUND_FORCE, false); }
    public void setUseAthanSoundForce(boolean value) { editor = prefs.edit(); editor.putBoolean(KEY_USE_ATHAN_SOUND_FORCE , value); editor.apply(); }

    /**
     * Java evaluates the default argument on every call, so context.getString runs even when a
     * value is stored. Fajr and Chorouq have their own default resources, while Dohr, Asr, Maghrib
     * and Isha share default_athan.
     */
    public String getAthanPrayerFajr() { return prefs.getString(KEY_ATHAN_PRAYER_FAJR, context.getString(R.string.default_athan_fajr)); }
    /**
     * A null value removes the key, so the next read returns the resource default again.
     */
    public void setAthanPrayerFajr(String value) { editor = prefs.edit(); editor.putString(KEY_ATHAN_PRAYER_FAJR, value); editor.apply(); }

    public String getAthanPrayerChorouq() { return prefs.getString(KEY_ATHAN_PRAYER_CHOROUQ, context.getString(R.string.default_athan_chorouq)); }
    public void setAthanPrayerChorouq(String value) { editor = prefs.edit(); editor.putString(KEY_ATHAN_PRAYER_CHOROUQ, value); editor.apply(); }

    public String getAthanPrayerDohr() { return prefs.getString(KEY_ATHAN_PRAYER_DOHR, context.getString(R.string.default_athan)); }
    public void setAthanPrayerDohr(String value) { editor = prefs.edit(); editor.putString(KEY_ATHAN_PRAYER_DOHR, value); editor.apply(); }

    public String getAthanPrayerAsr() { return prefs.getString(KEY_ATHAN_PRAYER_ASR, context.getString(R.string.default_athan)); }
    public void setAthanPrayerAsr(String value) { editor = prefs.edit(); editor.putString(KEY_ATHAN_PRAYER_ASR, value); editor.apply(); }

    public String getAthanPrayerMaghrib() { return prefs.getString(KEY_ATHAN_PRAYER_MAGHRIB, context.getString(R.string.default_athan)); }
    public void setAthanPrayerMaghrib(String value) { editor = prefs.edit(); editor.putString(KEY_ATHAN_PRAYER_MAGHRIB, value); editor.apply(); }

    public String getAthanPrayerIsha() { return prefs.getString(KEY_ATHAN_PRAYER_ISHA, context.getString(R.string.default_athan)); }
    public void setAthanPrayerIsha(String value) { editor = prefs.edit(); editor.putString(KEY_ATHAN_PRAYER_ISHA, value); editor.apply(); }

    /**
     * Reads 0 when unset.
     */
    public int getLaunchApp() { return prefs.getInt(KEY_LAUNCH_APP, 0); }
    public void setLaunchApp(int value) { editor = prefs.edit(); editor.putInt(KEY_LAUNCH_APP , value); editor.apply(); }

    /**
     * Null until set, unlike city and country, which default to an empty string.
     */
    public String getCountersDua() { return prefs.getString(KEY_COUNTERS_DUA, null); }
    public void setCountersDua(String value) { editor = prefs.edit(); editor.putString(KEY_COUNTERS_DUA, value); editor.apply(); }

    public int getMisbahaClicks() { return prefs.getInt(KEY_MISBAHA_CLICKS, 0); }
    /**
     * Stores the given value as is, so any increment is a read-modify-write in the caller. Two
     * callers doing that at once can lose one update.
     */
    public void setMisbahaClicks(int value) { editor = prefs.edit(); editor.putInt(KEY_MISBAHA_CLICKS , value); editor.apply(); }

    /**
     * Fajr, Dohr, Asr, Maghrib and Isha default to 1, and Chorouq alone defaults to 0. Every
     * setter accepts any int.
     */
    public int getNotificationFajr() { return prefs.getInt(KEY_NOTIFICATION_FAJR, 1); }
    public void setNotificationFajr(int value) { editor = prefs.edit(); editor.putInt(KEY_NOTIFICATION_FAJR , value); editor.apply(); }

    public int getNotificationChorouq() { return prefs.getInt(KEY_NOTIFICATION_CHOROUQ, 0); }
    public void setNotificationChorouq(int value) { editor = prefs.edit(); editor.putInt(KEY_NOTIFICATION_CHOROUQ , value); editor.apply(); }

    public int getNotificationDohr() { return prefs.getInt(KEY_NOTIFICATION_DOHR, 1); }
    public void setNotificationDohr(int value) { editor = prefs.edit(); editor.putInt(KEY_NOTIFICATION_DOHR , value); editor.apply(); }

    public int getNotificationAsr() { return prefs.getInt(KEY_NOTIFICATION_ASR, 1); }
    public void setNotificationAsr(int value) { editor = prefs.edit(); editor.putInt(KEY_NOTIFICATION_ASR , value); editor.apply(); }

    public int getNotificationMaghrib() { return prefs.getInt(KEY_NOTIFICATION_MAGHRIB, 1); }
    public void setNotificationMaghrib(int value) { editor = prefs.edit(); editor.putInt(KEY_NOTIFICATION_MAGHRIB , value); editor.apply(); }

    public int getNotificationIsha() { return prefs.getInt(KEY_NOTIFICATION_ISHA, 1); }
    public void setNotificationIsha(int value) { editor = prefs.edit(); editor.putInt(KEY_NOTIFICATION_ISHA , value); editor.apply(); }

    /**
     * Vibration reads true when unset.
     */
    public boolean isUseVibrate() { return prefs.getBoolean(KEY_USE_VIBRATE, true); }
    public void setUseVibrate(boolean value) { editor = prefs.edit(); editor.putBoolean(KEY_USE_VIBRATE, value); editor.apply(); }

    /**
     * Reads false when unset.
     */
    public boolean isUseNumberFormatArabic() { return prefs.getBoolean(KEY_USE_NUMBER_FORMAT_ARABIC, false); }
    public void setUseNumberFormatArabic(boolean value) { editor = prefs.edit(); editor.putBoolean(KEY_USE_NUMBER_FORMAT_ARABIC, value); editor.apply(); }

    /**
     * These two accessors are package-private, so only classes in com.obvebex.settings can read
     * or change the language. The default comes from the lang_en resource.
     */
    String getSelectedLanguage() { return prefs.getString(KEY_SELECTED_LANGUAGE, context.getString(R.string.lang_en)); }
    /**
     * Stores the string as given. Null removes the key, so the getter returns the lang_en resource
     * again.
     */
    void setSelectedLanguage(String value) { editor = prefs.edit(); editor.putString(KEY_SELECTED_LANGUAGE, value); editor.apply(); }

    /**
     * Defaults are 12 for the font and 24 for the size. No bounds are applied on read or write.
     */
    public int getQuranFont() { return prefs.getInt(KEY_V210325_QURAN_FONT, 12); }
    public void setQuranFont(int value) { editor = prefs.edit(); editor.putInt(KEY_V210325_QURAN_FONT, value); editor.apply(); }

    public int getQuranFontSize() { return prefs.getInt(KEY_V210325_QURAN_FONT_SIZE, 24); }
    public void setQuranFontSize(int value) { editor = prefs.edit(); editor.putInt(KEY_V210325_QURAN_FONT_SIZE, value); editor.apply(); }

    /**
     * The setter comes before its getter here; both use KEY_QURAN_READ_MODE, which reads false
     * when unset.
     */
    public void setQuranReadMode(boolean value) { editor = prefs.edit(); editor.putBoolean(KEY_QURAN_READ_MODE, value); editor.apply(); }
    public boolean isQuranReadMode() { return prefs.getBoolean(KEY_QURAN_READ_MODE, false); }

    public boolean isQuranVisibilityTransEnglish() { return prefs.getBoolean(KEY_QURAN_VISIBILITY_TRANS_ENGLISH, false); }
    public void setQuranVisibilityTransEnglish(boolean value) { editor = prefs.edit(); editor.putBoolean(KEY_QURAN_VISIBILITY_TRANS_ENGLISH, value); editor.apply(); }

    public boolean isQuranVisibilityTransFrench() { return prefs.getBoolean(KEY_QURAN_VISIBILITY_TRANS_FRENCH, false); }
    public void setQuranVisibilityTransFrench(boolean value) { editor = prefs.edit(); editor.putBoolean(KEY_QURAN_VISIBILITY_TRANS_FRENCH, value); editor.apply(); }

    /**
     * The only Quran visibility flag that reads true when unset; the English, French and
     * transliteration flags read false.
     */
    public boolean isQuranVisibilityTafsirMuyassar() { return prefs.getBoolean(KEY_QURAN_VISIBILITY_TAFSIR_MUYASSAR, true); }
    public void setQuranVisibilityTafsirMuyassar(boolean value) { editor = prefs.edit(); editor.putBoolean(KEY_QURAN_VISIBILITY_TAFSIR_MUYASSAR, value); editor.apply(); }

    public boolean isQuranVisibilityTransliteration() { return prefs.getBoolean(KEY_QURAN_VISIBILITY_TRANSLITERATION, false); }
    public void setQuranVisibilityTransliteration(boolean value) { editor = prefs.edit(); editor.putBoolean(KEY_QURAN_VISIBILITY_TRANSLITERATION, value); editor.apply(); }

    public int getAdjustHijri() { return prefs.getInt(KEY_ADJUST_HIJRI, 0); }
    /**
     * Saved with commit, so the call blocks until the disk write ends and returns whether it
     * succeeded. The getter reads 0 when unset.
     */
    public boolean setAdjustHijri(int value) { editor = prefs.edit(); editor.putInt(KEY_ADJUST_HIJRI , value); return editor.commit(); }

    public int getAdjustDaylightSavingTime() { return prefs.getInt(KEY_ADJUST_DAYLIGHT_SAVING_TIME, 0); }
    /**
     * Saved with apply, unlike the Hijri adjustment, so it returns nothing; the getter reads 0
     * when unset.
     */
    public void setAdjustDaylightSavingTime(int value) { editor = prefs.edit(); editor.putInt(KEY_ADJUST_DAYLIGHT_SAVING_TIME , value); editor.apply(); }

    public int getAddToFajr() { return prefs.getInt(KEY_ADD_TO_FAJR, 0); }
    /**
     * All six offsets read 0 when unset and are saved with commit. A caller updating all six makes
     * six separate blocking disk writes, each with its own result.
     */
    public boolean setAddToFajr(int value) { editor = prefs.edit(); editor.putInt(KEY_ADD_TO_FAJR , value); return editor.commit(); }

    public int getAddToChorouq() { return prefs.getInt(KEY_ADD_TO_CHOROUQ, 0); }
    public boolean setAddToChorouq(int value) { editor = prefs.edit(); editor.putInt(KEY_ADD_TO_CHOROUQ , value); return editor.commit(); }

    public int getAddToDohr() { return prefs.getInt(KEY_ADD_TO_DOHR, 0); }
    public boolean setAddToDohr(int value) { editor = prefs.edit(); editor.putInt(KEY_ADD_TO_DOHR , value); return editor.commit(); }

    public int getAddToAsr() { return prefs.getInt(KEY_ADD_TO_ASR, 0); }
    public boolean setAddToAsr(int value) { editor = prefs.edit(); editor.putInt(KEY_ADD_TO_ASR , value); return editor.commit(); }

    public int getAddToMaghrib() { return prefs.getInt(KEY_ADD_TO_MAGHRIB, 0); }
    public boolean setAddToMaghrib(int value) { editor = prefs.edit(); editor.putInt(KEY_ADD_TO_MAGHRIB , value); return editor.commit(); }

    public int getAddToIshaa() { return prefs.getInt(KEY_ADD_TO_ISHAA, 0); }
    public boolean setAddToIshaa(int value) { editor = prefs.edit(); editor.putInt(KEY_ADD_TO_ISHAA , value); return editor.commit(); }

    /**
     * Empty string when unset, so callers test for emptiness rather than null.
     */
    public String getLocationCity() { return prefs.getString(KEY_LOCATION_CITY, ""); }
    public void setLocationCity(String value) { editor = prefs.edit(); editor.putString(KEY_LOCATION_CITY, value); editor.apply(); }

    public String getLocationCountry() { return prefs.getString(KEY_LOCATION_COUNTRY, ""); }
    public void setLocationCountry(String value) { editor = prefs.edit(); editor.putString(KEY_LOCATION_COUNTRY, value); editor.apply(); }

    /**
     * An unset latitude or longitude reads 0f, the same as a stored 0, so these getters alone
     * cannot tell a saved point at 0,0 from no location.
     */
    public float getLocationLatitude() { return prefs.getFloat(KEY_LOCATION_LATITUDE, 0f); }
    public void setLocationLatitude(float value) { editor = prefs.edit(); editor.putFloat(KEY_LOCATION_LATITUDE, value); editor.apply(); }

    public float getLocationLongitude() { return prefs.getFloat(KEY_LOCATION_LONGITUDE, 0f); }
    public void setLocationLongitude(float value) { editor = prefs.edit(); editor.putFloat(KEY_LOCATION_LONGITUDE, value); editor.apply(); }

    /**
     * Reads 0L when unset. Stored as a long, so values beyond the int range, such as epoch
     * milliseconds, are kept whole.
     */
    public long getLastPrayerTime() { return prefs.getLong(KEY_LAST_PRAYER_TIME, 0L); }
    public void setLastPrayerTime(long value) { editor = prefs.edit(); editor.putLong(KEY_LAST_PRAYER_TIME, value); editor.apply(); }
}
