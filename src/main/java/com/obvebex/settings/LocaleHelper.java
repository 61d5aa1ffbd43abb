package com.obvebex.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Reads and applies the app language kept in AppPreferences ("ar", "en" or "fr").
 */
public class LocaleHelper {

    public static String getLanguage(Context context) {
        return new AppPreferences(context).getSelectedLanguage();
    }

    /**
     * Saves the language and applies it to the application's resources, so every screen opened
     * afterwards reads its strings in that language.
     */
    public static void setLocale(Context context, String language) {
        new AppPreferences(context).setSelectedLanguage(language);
        apply(context.getApplicationContext(), language);
        apply(context, language);
    }

    /**
     * Applies the saved language to the context's configuration.
     */
    public static void onAttach(Context context) {
        apply(context, getLanguage(context));
    }

    private static void apply(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
