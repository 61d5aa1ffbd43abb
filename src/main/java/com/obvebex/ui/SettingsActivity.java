/*
 * Settings screen built on one binding. onCreate reads each preference into its control and only
 * then registers this activity as the listener for the groups, the switch and the buttons. The two
 * onCheckedChanged overloads route a change to the matching AppPreferences setter. They redraw the
 * Hijri date line when the offset or digit style changes and recreate the activity when the
 * language changes. Both exit buttons share onBackPressed with the system back key.
 */
package com.obvebex.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.obvebex.R;
import com.obvebex.binding.SettingsBinding;
import com.obvebex.settings.AppPreferences;
import com.obvebex.settings.LocaleHelper;
import com.obvebex.ui.prayer.PrayerFragment;
import com.obvebex.ui.quran.QuranSettingsFragment;
import com.obvebex.ui.start.StartActivity;

import java.text.NumberFormat;

/**
 * The app settings screen. Every control shows the saved value and saves on change; start and
 * back return to the home screen, which was finished when this screen opened.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    private SettingsBinding binding;
    private AppPreferences preferences;
    private RadioButton[] adjustButtons;
    private RadioButton[] languageButtons;
    private String[] languages;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Applied after super so the base context exists, and before onCreate inflates the layout,
        // so its strings come out in the saved language.
        LocaleHelper.onAttach(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferences = new AppPreferences(this);

        // Buttons in on-screen order: the Hijri offsets run from -2 to +2.
        adjustButtons = new RadioButton[]{binding.adjustHijriMinusTwoButton, binding.adjustHijriMinusOneButton, binding.adjustHijriZeroButton, binding.adjustHijriPlusOneButton, binding.adjustHijriPlusTwoButton};
        languageButtons = new RadioButton[]{binding.arabicLanguageButton, binding.englishLanguageButton, binding.frenchLanguageButton};
        // Same order as languageButtons, so index i pairs each button with its language code in
        // the loops below.
        languages = new String[]{getString(R.string.lang_ar), getString(R.string.lang_en), getString(R.string.lang_fr)};

        String language = LocaleHelper.getLanguage(this);
        for (int i = 0; i < languages.length; i++) {
            languageButtons[i].setChecked(languages[i].equalsIgnoreCase(language));
        }
        binding.vibratorSwitch.setChecked(preferences.isUseVibrate());
        // Adding 2 turns the offset -2..+2 into index 0..4; for example, -1 checks the second
        // button. An offset outside that range throws ArrayIndexOutOfBoundsException.
        adjustButtons[preferences.getAdjustHijri() + 2].setChecked(true);
        (preferences.isUseNumberFormatArabic() ? binding.arabicNumberFormatButton : binding.arabicMoroccoNumberFormatButton).setChecked(true);
        showHijriDate();
        QuranSettingsFragment.bindSettings(binding.includedSettingsQuran, this, null);

        // Listeners come after the saved values are shown, so showing them saves nothing.
        binding.languageGroup.setOnCheckedChangeListener(this);
        binding.adjustHijriGroup.setOnCheckedChangeListener(this);
        binding.numberFormatGroup.setOnCheckedChangeListener(this);
        binding.vibratorSwitch.setOnCheckedChangeListener(this);
        binding.backButton.setOnClickListener(this);
        binding.btnStart.setOnClickListener(this);
        binding.containerPrivacyPolicy.setOnClickListener(this);
        binding.containerRateApp.setOnClickListener(this);
        binding.containerLinkApp.setOnClickListener(this);

        // Compared from the constant side, so a missing extra, which reads as null, just skips the
        // scroll.
        if ("TAG_INTENT_EXTRA_SCROLL_TO_HIJRI_DATE".equals(getIntent().getStringExtra("TAG_INTENT_EXTRA"))) {
            // Posted so it runs after layout, when containerHijriDate has its real top; read right
            // away, getTop could still be 0.
            binding.settingsScrollView.post(() -> binding.settingsScrollView.scrollTo(0, binding.containerHijriDate.getTop()));
        }
    }

    /**
     * Today's Hijri date shifted by the saved offset, with month names in Arabic or English as on
     * the home screen.
     */
    private void showHijriDate() {
        NumberFormat nf = PrayerFragment.digits(preferences);
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        // Calendar.add rolls over month and year ends, so an offset of +1 on a month's last day
        // shows day 1 of the next month.
        hijri.add(UmmalquraCalendar.DAY_OF_YEAR, preferences.getAdjustHijri());
        binding.dateText.setText(nf.format(hijri.get(UmmalquraCalendar.DAY_OF_MONTH)) + " " + hijri.getDisplayName(UmmalquraCalendar.MONTH, UmmalquraCalendar.LONG, PrayerFragment.locale(this)) + " " + nf.format(hijri.get(UmmalquraCalendar.YEAR)));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == binding.languageGroup) {
            for (int i = 0; i < languages.length; i++) {
                // Picking the language already saved does nothing, so no needless save and
                // recreate happen.
                if (languageButtons[i].getId() == checkedId && !languages[i].equalsIgnoreCase(LocaleHelper.getLanguage(this))) {
                    LocaleHelper.setLocale(this, languages[i]);
                    // Recreating runs attachBaseContext and onCreate again, rebuilding the screen
                    // with the new language's strings and layout direction.
                    recreate();
                }
            }
        } else if (group == binding.adjustHijriGroup) {
            for (int i = 0; i < adjustButtons.length; i++) {
                if (adjustButtons[i].getId() == checkedId) {
                    // Index i maps back to offset i - 2, the inverse of onCreate's lookup; the
                    // fourth button, i = 3, saves +1.
                    preferences.setAdjustHijri(i - 2);
                }
            }
            showHijriDate();
        } else if (group == binding.numberFormatGroup) {
            // Any other button in the group saves false, choosing the other digit style.
            preferences.setUseNumberFormatArabic(checkedId == binding.arabicNumberFormatButton.getId());
            showHijriDate();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the vibration switch registers this listener, so buttonView needs no check.
        preferences.setUseVibrate(isChecked);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backButton || v == binding.btnStart) {
            onBackPressed();
        } else if (v == binding.containerPrivacyPolicy) {
            openAddress(R.string.settings_url_privacy_policy);
        } else if (v == binding.containerRateApp) {
            openAddress(R.string.settings_url_rate_app);
        } else if (v == binding.containerLinkApp) {
            openAddress(R.string.settings_url_link_app);
        }
    }

    private void openAddress(int addressId) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(addressId))));
    }

    /**
     * The home activity was finished when settings opened, so it is started again.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
