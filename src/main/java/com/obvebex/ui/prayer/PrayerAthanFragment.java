/*
 * Builds a list of athan sounds for one prayer from the athan_files and athan_names string arrays,
 * which are read in parallel by index. Each row can preview its sound through the single shared
 * player field, stop it, or save it for the prayer and close the screen. A preview is released
 * when another starts, when its stop button is tapped and when the fragment stops, so at most one
 * player is alive at a time.
 */
package com.obvebex.ui.prayer;

import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.obvebex.R;
import com.obvebex.binding.PrayerAthanItemBinding;
import com.obvebex.settings.AppPreferences;

/**
 * The athan choice for the prayer of the "prayer" argument (0 to 5: fajr, chorouq, dohr, asr,
 * maghrib, isha): one row per sound in res/raw, with a preview; a tap on a row saves it.
 */
public class PrayerAthanFragment extends Fragment {
    /**
     * The preview now playing, or null; stop() releases it before any new one is assigned.
     */
    MediaPlayer player;

    /**
     * Releasing and then nulling makes repeated calls harmless, so the stop buttons and onStop can
     * call this without checking state first.
     */
    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void choose(AppPreferences prefs, int prayer, String athan) {
        // Any index outside 0 to 4 falls to the Isha setter.
        switch (prayer) {
            case 0: prefs.setAthanPrayerFajr(athan); break;
            case 1: prefs.setAthanPrayerChorouq(athan); break;
            case 2: prefs.setAthanPrayerDohr(athan); break;
            case 3: prefs.setAthanPrayerAsr(athan); break;
            case 4: prefs.setAthanPrayerMaghrib(athan); break;
            default: prefs.setAthanPrayerIsha(athan); break;
        }
        // requireView() is safe to call here because choose only runs from a row's click listener,
        // while the view exists.
        Navigation.findNavController(requireView()).navigateUp();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppPreferences prefs = new AppPreferences(requireContext());
        // getInt returns 0 when the key is missing, so a missing argument means Fajr; the index
        // also selects the title in athan_prayer_names.
        int prayer = requireArguments().getInt("prayer");
        View root = inflater.inflate(R.layout.fragment_prayer_athan, container, false);
        ((TextView) root.findViewById(R.id.tv_title)).setText(getResources().getStringArray(R.array.athan_prayer_names)[prayer]);
        root.findViewById(R.id.ib_close).setOnClickListener(v -> Navigation.findNavController(v).navigateUp());

        String[] files = getResources().getStringArray(R.array.athan_files);
        String[] names = getResources().getStringArray(R.array.athan_names);
        ViewGroup list = root.findViewById(R.id.ll_athans);
        // names[i] uses the same index, so athan_names needs at least as many entries as
        // athan_files.
        for (int i = 0; i < files.length; i++) {
            String athan = files[i];
            // attachToRoot is true, so each row is added to the list directly, in array order.
            PrayerAthanItemBinding row = PrayerAthanItemBinding.inflate(inflater, list, true);
            row.athanTitle.setText(names[i]);
            // The saved athan shows in bold.
            if (athan.equals(PrayerAlarm.athan(prefs, prayer))) row.athanTitle.setTypeface(null, Typeface.BOLD);
            row.athanPlayButton.setOnClickListener(v -> {
                // The previous preview is released first so two sounds never overlap.
                stop();
                player = PrayerAlarm.play(requireContext(), athan, AudioAttributes.USAGE_MEDIA);
            });
            row.athanStopButton.setOnClickListener(v -> stop());
            row.athanCard.setOnClickListener(v -> choose(prefs, prayer, athan));
        }
        return root;
    }

    @Override
    public void onStop() {
        // Leaving the screen ends any preview.
        stop();
        super.onStop();
    }
}
