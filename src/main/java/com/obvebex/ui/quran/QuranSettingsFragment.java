package com.obvebex.ui.quran;

import android.content.Context;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.obvebex.binding.SettingsQuranBinding;
import com.obvebex.settings.AppPreferences;

/**
 * The Quran reader options. bindSettings is shared with SettingsActivity, which includes the same
 * layout.
 */
public class QuranSettingsFragment extends Fragment {

    /**
     * Shows the saved Quran options in the controls and saves each change, then runs onChange
     * when one is given.
     */
    public static void bindSettings(SettingsQuranBinding binding, Context context, Runnable onChange) {
        AppPreferences prefs = new AppPreferences(context);
        binding.tafsirSwitch.setChecked(prefs.isQuranVisibilityTafsirMuyassar());
        binding.englishSwitch.setChecked(prefs.isQuranVisibilityTransEnglish());
        binding.frenchSwitch.setChecked(prefs.isQuranVisibilityTransFrench());
        binding.transliterationSwitch.setChecked(prefs.isQuranVisibilityTransliteration());
        binding.readModeSwitch.setChecked(prefs.isQuranReadMode());
        binding.fontSizeSeekBar.setMax(48);
        binding.fontSizeSeekBar.setProgress(prefs.getQuranFontSize());
        binding.tafsirSwitch.setOnCheckedChangeListener((v, checked) -> { prefs.setQuranVisibilityTafsirMuyassar(checked); changed(onChange); });
        binding.englishSwitch.setOnCheckedChangeListener((v, checked) -> { prefs.setQuranVisibilityTransEnglish(checked); changed(onChange); });
        binding.frenchSwitch.setOnCheckedChangeListener((v, checked) -> { prefs.setQuranVisibilityTransFrench(checked); changed(onChange); });
        binding.transliterationSwitch.setOnCheckedChangeListener((v, checked) -> { prefs.setQuranVisibilityTransliteration(checked); changed(onChange); });
        binding.readModeSwitch.setOnCheckedChangeListener((v, checked) -> { prefs.setQuranReadMode(checked); changed(onChange); });
        binding.fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                prefs.setQuranFontSize(progress);
                changed(onChange);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private static void changed(Runnable onChange) {
        if (onChange != null) {
            onChange.run();
        }
    }
}
