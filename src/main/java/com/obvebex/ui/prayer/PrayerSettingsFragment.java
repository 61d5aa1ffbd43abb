/*
 * Edits the calculation method, the Asr method and four alert switches, held only in the radio
 * buttons and switches until save. save writes the checked values to AppPreferences, reschedules
 * the alarms and, from API 33, asks for the notification permission. The method radios are split
 * across two RadioGroups, which their listeners keep mutually exclusive.
 */
package com.obvebex.ui.prayer;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.obvebex.binding.PrayerSettingsBinding;
import com.obvebex.settings.AppPreferences;

/**
 * The calculation method, the Asr method and the alert switches, shown from AppPreferences and
 * written back only on save; close leaves them as they were.
 */
public class PrayerSettingsFragment extends Fragment {
    private PrayerSettingsBinding binding;
    /**
     * Radio i stands for calculation method i of PrayerTimesCalculator, and for juristic value i.
     */
    private RadioButton[] methods;
    private RadioButton[] asrs;

    /**
     * Only a checked radio writes; if no radio in a group is checked, the stored index stays
     * unchanged.
     */
    private void save(AppPreferences prefs) {
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].isChecked()) prefs.setTypeCalculPrayerTimes(i);
        }
        for (int i = 0; i < asrs.length; i++) {
            if (asrs[i].isChecked()) prefs.setTypeCalculJuristicPrayerTimes(i);
        }
        prefs.setUseAthan(binding.athanSwitch.isChecked());
        prefs.setUseAthanBeforeXMinutes(binding.notificationSwitch.isChecked());
        prefs.setUseVibrate(binding.vibrateSwitch.isChecked());
        prefs.setUseAthanSoundForce(binding.silentSwitch.isChecked());
        // Rescheduled after every new value is stored, so the alarms use them.
        PrayerAlarm.schedule(requireContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 3 is the request code; the result goes to the activity, not to this fragment.
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS}, 3);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppPreferences prefs = new AppPreferences(requireContext());
        binding = PrayerSettingsBinding.inflate(inflater);
        // Fifteen method radios, indices 0 to 14, so the stored method index must be below 15.
        methods = new RadioButton[]{binding.methodRadio1, binding.methodRadio2, binding.methodRadio3, binding.methodRadio4,
                binding.methodRadio5, binding.methodRadio6, binding.methodRadio7, binding.methodRadio8, binding.methodRadio9,
                binding.methodRadio10, binding.methodRadio11, binding.methodRadio12, binding.methodRadio13,
                binding.methodRadio14, binding.methodRadio15};
        // Six Asr radios, indices 0 to 5.
        asrs = new RadioButton[]{binding.asrRadio1, binding.asrRadio2, binding.asrRadio3, binding.asrRadio4,
                binding.asrRadio5, binding.asrRadio6};

        // One method across both groups: a check in one group clears the other.
        binding.methodGroup.setOnCheckedChangeListener((group, id) -> {
            // clearCheck reports NO_ID to the other group's listener; ignoring it stops the two
            // listeners from clearing each other in turn.
            if (id != View.NO_ID) binding.methodGroup2.clearCheck();
        });
        binding.methodGroup2.setOnCheckedChangeListener((group, id) -> {
            if (id != View.NO_ID) binding.methodGroup.clearCheck();
        });
        // Set after the listeners are attached, so checking a radio in one group clears any
        // default check in the other.
        methods[prefs.getTypeCalculPrayerTimes()].setChecked(true);
        asrs[prefs.getTypeCalculJuristicPrayerTimes()].setChecked(true);
        binding.athanSwitch.setChecked(prefs.isUseAthan());
        binding.notificationSwitch.setChecked(prefs.isUseAthanBeforeXMinutes());
        binding.vibrateSwitch.setChecked(prefs.isUseVibrate());
        binding.silentSwitch.setChecked(prefs.isUseAthanSoundForce());
        // The summary line shows the saved city name.
        binding.summaryText.setText(prefs.getLocationCity());

        binding.closeButton.setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        binding.saveButton.setOnClickListener(v -> {
            save(prefs);
            Navigation.findNavController(v).navigateUp();
        });
        return binding.getRoot();
    }
}
