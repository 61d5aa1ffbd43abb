/*
 * Binds the Quran reader options to AppPreferences and, when shown as this fragment, republishes
 * ReaderSettings to the shared QuranViewModel after each change. readerSettings builds the four
 * visibility flags from the preferences. bindSettings loads the saved values into five switches
 * and a seek bar, then installs listeners that write each change back and run the caller's
 * callback. The seek bar works as an offset from MIN_FONT_SIZE, while the stored font size is in
 * sp.
 */
package com.obvebex.ui.quran;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obvebex.R;
import com.obvebex.binding.SettingsQuranBinding;
import com.obvebex.model.ReaderSettings;
import com.obvebex.settings.AppPreferences;

/**
 * The Quran reader options (include_settings_quran, inflated on its own). Each change is saved
 * in AppPreferences and pushed to the reading screens through QuranViewModel.setSettings.
 */
public class QuranSettingsFragment extends Fragment {
	// The font size seek bar runs from MIN_FONT_SIZE to MAX_FONT_SIZE (sp).
	private static final int MIN_FONT_SIZE = 12;
	private static final int MAX_FONT_SIZE = 48;
	
	/**
	 * Only the four visibility flags go into ReaderSettings; read mode and font size are read from
	 * prefs by the screens that use them.
	 */
	static ReaderSettings readerSettings(AppPreferences prefs) {
		return new ReaderSettings(prefs.isQuranVisibilityTafsirMuyassar(), prefs.isQuranVisibilityTransEnglish(),
				prefs.isQuranVisibilityTransFrench(), prefs.isQuranVisibilityTransliteration());
	}
	
	/**
	 * Shows the saved reader options on the binding's controls and saves each change, then runs
	 * onChange when it is not null. SettingsActivity shows the same options through it.
	 */
	public static void bindSettings(SettingsQuranBinding binding, Context context, Runnable onChange) {
		AppPreferences prefs = new AppPreferences(context);
		binding.tafsirSwitch.setChecked(prefs.isQuranVisibilityTafsirMuyassar());
		binding.englishSwitch.setChecked(prefs.isQuranVisibilityTransEnglish());
		binding.frenchSwitch.setChecked(prefs.isQuranVisibilityTransFrench());
		binding.transliterationSwitch.setChecked(prefs.isQuranVisibilityTransliteration());
		binding.readModeSwitch.setChecked(prefs.isQuranReadMode());
		// Progress runs from 0 to 36, mapping to 12 to 48 sp; a saved size of 20, for example,
		// gives progress 8.
		binding.fontSizeSeekBar.setMax(MAX_FONT_SIZE - MIN_FONT_SIZE);
		// Values are loaded before any listener is attached, so loading neither writes back nor
		// runs onChange.
		binding.fontSizeSeekBar.setProgress(prefs.getQuranFontSize() - MIN_FONT_SIZE);
		// One listener serves all five switches and tells them apart by identity; any button that
		// isn't one of the first four is taken as readModeSwitch.
		CompoundButton.OnCheckedChangeListener listener = (button, checked) -> {
			if (button == binding.tafsirSwitch) {
				prefs.setQuranVisibilityTafsirMuyassar(checked);
			} else if (button == binding.englishSwitch) {
				prefs.setQuranVisibilityTransEnglish(checked);
			} else if (button == binding.frenchSwitch) {
				prefs.setQuranVisibilityTransFrench(checked);
			} else if (button == binding.transliterationSwitch) {
				prefs.setQuranVisibilityTransliteration(checked);
			} else {
				prefs.setQuranReadMode(checked);
			}
			if (onChange != null) {
				onChange.run();
			}
		};
		binding.tafsirSwitch.setOnCheckedChangeListener(listener);
		binding.englishSwitch.setOnCheckedChangeListener(listener);
		binding.frenchSwitch.setOnCheckedChangeListener(listener);
		binding.transliterationSwitch.setOnCheckedChangeListener(listener);
		binding.readModeSwitch.setOnCheckedChangeListener(listener);
		binding.fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Saves on every progress step while dragging, since fromUser is not checked, and
				// runs onChange each time.
				prefs.setQuranFontSize(MIN_FONT_SIZE + progress);
				if (onChange != null) {
					onChange.run();
				}
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Scoped to the activity, so this is the same view model instance the reading screens
		// observe.
		QuranViewModel viewModel = new ViewModelProvider(requireActivity()).get(QuranViewModel.class);
		AppPreferences prefs = new AppPreferences(requireContext());
		SettingsQuranBinding binding = SettingsQuranBinding.inflate(inflater, container, false);
		int padding = getResources().getDimensionPixelSize(R.dimen.layout_padding);
		binding.getRoot().setPadding(padding, padding, padding, padding);
		// The callback rebuilds ReaderSettings from prefs; it also runs for font size and
		// read-mode changes, even though ReaderSettings carries neither of them.
		bindSettings(binding, requireContext(), () -> viewModel.setSettings(readerSettings(prefs)));
		return binding.getRoot();
	}
}
