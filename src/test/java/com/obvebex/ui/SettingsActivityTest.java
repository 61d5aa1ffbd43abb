/*
 * Drives the settings flows under Robolectric through StartActivity and SettingsActivity, using
 * helpers statically imported from StartFragmentTest. It covers switching the language to French
 * and then Arabic, the hijri date offset, option switches and policy links, the About and vote
 * dialogs, and the Arabic number format. Each settings screen is reached through openSettings,
 * which taps a home view and builds SettingsActivity from the intent that tap started.
 */
package com.obvebex.ui;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.obvebex.R;
import com.obvebex.settings.AppPreferences;
import com.obvebex.ui.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obvebex.ui.start.StartFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The same application is used to read locale resources and preferences, so the assertions see
     * app-wide state, not just one activity's.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the view on a new home screen, which closes, and returns the settings screen its intent opens. */
    private static SettingsActivity openSettings(int viewId) {
        // Home is expected to finish on the tap, and the test builds the settings activity itself
        // from the intent the tap started.
        StartActivity home = launch();
        home.findViewById(viewId).performClick();
        assertTrue(home.isFinishing());
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        return settings;
    }

    /** Taps the Names action by the title home shows, then the first name. */
    private static TextView tapFirstName(String title) {
        StartActivity home = launch();
        tap(cell(grid(home), title));
        TextView names = home.findViewById(R.id.tv_names);
        ((Spanned) names.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(names);
        return names;
    }

    @Test
    public void frenchThenArabicReachHomeAndNames() {
        SettingsActivity settings = openSettings(R.id.btn_settings);
        tap(settings, R.id.rb_language_french);
        // Reads the application's configuration, so the language change must apply app-wide.
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        settings.onBackPressed();
        // Back from settings must start a new StartActivity, since the earlier home has already
        // finished.
        assertEquals(StartActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        tapFirstName("Noms d'Allah");
        assertEquals("Ar-Rahman: Le Tout Miséricordieux", ShadowToast.getTextOfLatestToast());

        tap(openSettings(R.id.btn_settings), R.id.rb_language_arabe);
        // The Arabic date must be two digits, words in Arabic script and a four-digit year.
        assertTrue(text(launch(), R.id.tv_date).matches("\\d\\d [\\u0600-\\u06FF ]+ \\d{4}"));
        assertTrue(tapFirstName("أسماء الله الحسنى").getText().toString().startsWith("الرَّحْمَنُ"));
        assertEquals("Ar-Rahman", ShadowToast.getTextOfLatestToast()); // in Arabic a name toasts its transliteration
    }

    @Test
    public void hijriDateOpensScrolledAndOffsetMovesTheDate() {
        SettingsActivity settings = openSettings(R.id.tv_date);
        // Opened from the date, the settings screen must already be scrolled down to the hijri
        // section.
        assertTrue(((NestedScrollView) settings.findViewById(R.id.nsv_settings)).getScrollY() > 0);
        String before = text(settings, R.id.tv_date);
        settings.findViewById(R.id.rb_adjust_hijri_plus_1).performClick();
        String after = text(settings, R.id.tv_date);
        assertNotEquals(before, after);
        settings.findViewById(R.id.ib_back).performClick();
        assertTrue(settings.isFinishing());
        // A newly launched home must show the moved date, which shows the offset was saved.
        assertEquals(after, text(launch(), R.id.tv_date));
    }

    @Test
    public void switchesSaveAndLinksOpenTheirAddress() {
        SettingsActivity settings = openSettings(R.id.btn_settings);
        settings.findViewById(R.id.switch_use_vibrator).performClick();
        settings.findViewById(R.id.switch_quran_french).performClick();
        AppPreferences prefs = new AppPreferences(app);
        // A single click leaving this false means the vibration option starts switched on.
        assertFalse(prefs.isUseVibrate());
        assertTrue(prefs.isQuranVisibilityTransFrench());
        settings.findViewById(R.id.container_privacy_policy).performClick();
        assertEquals(app.getString(R.string.settings_url_privacy_policy), shadowOf(settings).getNextStartedActivity().getDataString());
    }

    /** Opens the vote dialog and taps the button; returns the dialog. */
    private static AlertDialog vote(StartActivity home, int button) {
        tap(home, R.id.btn_vote);
        AlertDialog vote = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(vote.getButton(button));
        return vote;
    }

    @Test
    public void aboutShowsVersionAndVoteRatesOrCloses() {
        grantLocation();
        StartActivity home = open(R.string.main_action_about);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Obvebex 1.0", ((TextView) about.findViewById(R.id.alertTitle)).getText().toString());
        tap(about.getButton(AlertDialog.BUTTON_POSITIVE));

        vote(home, AlertDialog.BUTTON_POSITIVE);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(app.getString(R.string.settings_url_rate_app), rate.getDataString());

        // With no handler registered for this market intent, the first vote opens
        // settings_url_rate_app; once a handler is registered, the vote opens the market address
        // instead.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obvebex"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        vote(home, AlertDialog.BUTTON_POSITIVE);
        assertEquals(market.getData(), shadowOf(home).getNextStartedActivity().getData());

        // The negative button must close the dialog and leave home on the start fragment.
        assertFalse(vote(home, AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertEquals(R.id.startFragment, at(home));
    }

    @Test
    public void arabicNumberFormatGivesMisbahaArabicDigits() {
        openSettings(R.id.btn_settings).findViewById(R.id.rb_number_format_ar).performClick();
        // The counter's zero must show as four Arabic-Indic digits.
        assertEquals("٠٠٠٠", text(open(R.string.main_action_misbaha), R.id.tv_counter));
    }
}
