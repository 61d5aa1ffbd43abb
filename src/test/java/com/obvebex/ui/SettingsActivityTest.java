package com.obvebex.ui;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obvebex.ui.start.StartFragmentTest.cell;
import static com.obvebex.ui.start.StartFragmentTest.grantLocation;
import static com.obvebex.ui.start.StartFragmentTest.grid;
import static com.obvebex.ui.start.StartFragmentTest.launch;
import static com.obvebex.ui.start.StartFragmentTest.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows the intent the home screen starts and returns the settings screen it opens. */
    private static SettingsActivity openSettings(StartActivity home, int viewId) {
        home.findViewById(viewId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    @Test
    public void frenchThenArabicReachHomeAndNames() {
        SettingsActivity settings = openSettings(launch(), R.id.btn_settings);
        settings.findViewById(R.id.rb_language_french).performClick();
        idle();
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        settings.onBackPressed();
        assertEquals(StartActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        StartActivity home = launch();
        assertEquals("Noms d'Allah", home.getString(R.string.main_action_names));
        cell(grid(home), "Noms d'Allah").performClick();
        idle();
        TextView names = home.findViewById(R.id.tv_names);
        ((Spanned) names.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(names);
        assertEquals("Ar-Rahman: Le Tout Miséricordieux", ShadowToast.getTextOfLatestToast());

        settings = openSettings(launch(), R.id.btn_settings);
        settings.findViewById(R.id.rb_language_arabe).performClick();
        idle();
        home = launch();
        assertTrue(((TextView) home.findViewById(R.id.tv_date)).getText().toString().matches("\\d\\d [\\u0600-\\u06FF ]+ \\d{4}"));
        cell(grid(home), "أسماء الله الحسنى").performClick();
        idle();
        assertTrue(((TextView) home.findViewById(R.id.tv_names)).getText().toString().startsWith("الرَّحْمَنُ"));
    }

    @Test
    public void hijriDateOpensScrolledAndOffsetMovesTheDate() {
        SettingsActivity settings = openSettings(launch(), R.id.tv_date);
        NestedScrollView scroll = settings.findViewById(R.id.nsv_settings);
        assertTrue(scroll.getScrollY() > 0);
        TextView date = settings.findViewById(R.id.tv_date);
        String before = date.getText().toString();
        settings.findViewById(R.id.rb_adjust_hijri_plus_1).performClick();
        String after = date.getText().toString();
        assertNotEquals(before, after);
        settings.findViewById(R.id.ib_back).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(after, ((TextView) launch().findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void switchesSaveAndLinksOpenTheirAddress() {
        SettingsActivity settings = openSettings(launch(), R.id.btn_settings);
        settings.findViewById(R.id.switch_use_vibrator).performClick();
        settings.findViewById(R.id.switch_quran_french).performClick();
        AppPreferences prefs = new AppPreferences(app);
        assertFalse(prefs.isUseVibrate());
        assertTrue(prefs.isQuranVisibilityTransFrench());
        settings.findViewById(R.id.container_privacy_policy).performClick();
        assertEquals(app.getString(R.string.settings_url_privacy_policy), shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutShowsVersionAndVoteRatesOrCloses() {
        grantLocation();
        StartActivity home = launch();
        cell(grid(home), app.getString(R.string.main_action_about)).performClick();
        idle();
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Obvebex 1.0", ((TextView) about.findViewById(R.id.alertTitle)).getText().toString());
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        home.findViewById(R.id.btn_vote).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(app.getString(R.string.settings_url_rate_app), rate.getDataString());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obvebex"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Main";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        home.findViewById(R.id.btn_vote).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(market.getData(), shadowOf(home).getNextStartedActivity().getData());

        home.findViewById(R.id.btn_vote).performClick();
        idle();
        AlertDialog vote = (AlertDialog) ShadowDialog.getLatestDialog();
        vote.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(vote.isShowing());
        assertEquals(R.id.startFragment, nav(home).getCurrentDestination().getId());
    }

    @Test
    public void arabicNumberFormatGivesMisbahaArabicDigits() {
        openSettings(launch(), R.id.btn_settings).findViewById(R.id.rb_number_format_ar).performClick();
        StartActivity home = launch();
        cell(grid(home), app.getString(R.string.main_action_misbaha)).performClick();
        idle();
        assertEquals("٠٠٠٠", ((TextView) home.findViewById(R.id.tv_counter)).getText().toString());
    }
}
