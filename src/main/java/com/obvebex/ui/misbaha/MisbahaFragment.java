/*
 * A tally counter screen that keeps its count in AppPreferences rather than in a field. Back,
 * reset, increment and decrement buttons all go through one onClick. Each change writes the count,
 * re-reads it to refresh the text, then picks a vibration length from it. onCreateView must run
 * before any click, because it creates the preferences, number format, binding and vibrator.
 * System back presses take the same navigate-up path as the back button.
 */
package com.obvebex.ui.misbaha;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.obvebex.R;
import com.obvebex.binding.MisbahaBinding;
import com.obvebex.settings.AppPreferences;
import com.obvebex.ui.start.StartViewModel;

import java.text.NumberFormat;
import java.util.Locale;

public class MisbahaFragment extends Fragment implements View.OnClickListener {

    private MisbahaBinding binding;
    private Vibrator vibrator;
    private AppPreferences prefs;
    private NumberFormat numberFormat;

    private void navigateBack() {
        Navigation.findNavController(requireView()).navigateUp();
    }

    /**
     * Stops at zero: at count 0 nothing is written or redrawn, but vibrateIfNeeded still runs, and
     * because 0 % 33 == 0 it gives the long pulse.
     */
    private void decrement() {
        if (prefs.getMisbahaClicks() > 0) {
            prefs.setMisbahaClicks(prefs.getMisbahaClicks() - 1);
            updateCounterText();
        }
        vibrateIfNeeded();
    }

    /**
     * There is no upper bound; each press reads, adds one and writes back.
     */
    private void increment() {
        prefs.setMisbahaClicks(prefs.getMisbahaClicks() + 1);
        updateCounterText();
        vibrateIfNeeded();
    }

    /**
     * The count becomes 0, so when vibration is on the 200 ms pulse fires.
     */
    private void reset() {
        prefs.setMisbahaClicks(0);
        updateCounterText();
        vibrateIfNeeded();
        Toast.makeText(requireContext(), getString(R.string.misbaha_msg_reset_with_succes), Toast.LENGTH_SHORT).show();
    }

    /**
     * With English digits, a count of 7 shows as "0007", and 12345 shows in full as "12345".
     */
    private void updateCounterText() {
        binding.tvCounter.setText(numberFormat.format(prefs.getMisbahaClicks()));
    }

    /**
     * getSystemService can return null, so the vibrator is checked. Counts 33 and 66 get 200 ms,
     * and 34 gets 30 ms.
     */
    private void vibrateIfNeeded() {
        if (prefs.isUseVibrate() && vibrator != null) {
            // Longer vibration on every 33rd count
            if (prefs.getMisbahaClicks() % 33 == 0) {
                vibrator.vibrate(200);
            } else {
                vibrator.vibrate(30);
            }
        }
    }

    /**
     * Reports this screen's name to the activity-scoped StartViewModel, which the other fragments
     * share.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new ViewModelProvider(requireActivity())
                .get(StartViewModel.class)
                .setCurrentScreen(MisbahaFragment.class.getName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with this fragment as owner, so it only handles back while the fragment is at
        // least started, and it is removed when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the binding's buttons.
        if (v == binding.btnBack) {navigateBack();
        } else if (v == binding.btnReset) {
            reset();
        } else if (v == binding.btnIncrement) {
            increment();
        } else if (v == binding.btnDecrement) {
            decrement();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = new AppPreferences(requireContext());

        // The Arabic-numbers preference picks an "ar" locale for digit formatting; otherwise
        // English digits are used.
        numberFormat = NumberFormat
                .getInstance(prefs.isUseNumberFormatArabic() ? new Locale("ar") : Locale.ENGLISH);
        // Pads to at least four digits, and grouping is off so 1234 stays "1234" rather than
        // "1,234".
        numberFormat.setMinimumIntegerDigits(4);
        numberFormat.setGroupingUsed(false);

        binding = MisbahaBinding.inflate(inflater);
        vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);

        binding.btnBack.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        binding.btnIncrement.setOnClickListener(this);
        binding.btnDecrement.setOnClickListener(this);

        updateCounterText();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
