/*
 * Shows one month of prayer times in a RecyclerView. A header row built from the same item layout
 * sits above the list, so the columns line up. monthOffset counts months from the current one:
 * each previous or next tap changes it, and showMonth asks PrayerViewModel to load that month. The
 * view model's monthly LiveData then refills the days list and redraws the adapter. The screenshot
 * button captures the calendar container, shows it for five seconds through the CountDownTimer,
 * and saves and shares it as a JPEG. It does this only once the activity-wide StartViewModel
 * reports storage access; otherwise it requests that access.
 */
package com.obvebex.ui.prayer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.R;
import com.obvebex.binding.PrayerCalendarBinding;
import com.obvebex.model.PrayerDay;
import com.obvebex.settings.AppPreferences;
import com.obvebex.settings.CalendarTimeUtils;
import com.obvebex.ui.start.StartViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * A month of prayer times, a row per day with today marked, browsed month by month; the table
 * can be captured, previewed, saved and shared like the names screen.
 */
public class PrayerCalendarFragment extends Fragment implements View.OnClickListener {

    private PrayerCalendarBinding binding;
    private PrayerViewModel viewModel;
    private StartViewModel startViewModel;
    private NumberFormat nf;
    /**
     * Refilled on each monthly update; the adapter reads it directly, so it must only change
     * together with a notifyDataSetChanged call.
     */
    private final List<PrayerDay> days = new ArrayList<>();
    // months from the current one
    private int monthOffset;
    /**
     * Mirrors the last storage-granted value and decides whether the screenshot button captures or
     * asks for permission.
     */
    private boolean screenshotEnabled;
    private CountDownTimer timer;

    /**
     * Each row is an item_prayer_day layout whose child 0 holds the day number and children 1 to 6
     * hold the six prayer times in prayer-index order.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous holder is enough, because binding reads the row's children by
            // position.
            return new RecyclerView.ViewHolder(row(parent)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PrayerDay day = days.get(position);
            Calendar[] t = {day.getFajr(), day.getChorouq(), day.getDohr(), day.getAsr(), day.getMaghrib(), day.getIsha()};
            ViewGroup row = (ViewGroup) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(nf.format(day.getDay()));
            for (int i = 0; i < t.length; i++) {
                ((TextView) row.getChildAt(i + 1)).setText(PrayerFragment.time(nf, t[i]));
            }
            // Resource 0 clears the background; recycled rows would otherwise keep today's colour
            // from another position.
            row.setBackgroundResource(day.isToday() ? R.color.prayer_color_today : 0);
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    };

    private ViewGroup row(ViewGroup parent) {
        return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prayer_day, parent, false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrayerCalendarBinding.inflate(inflater);
        AppPreferences preferences = new AppPreferences(requireContext());
        // nf pads to two digits, so day 5 shows as 05 and 7:03 as 07:03.
        nf = PrayerFragment.digits(preferences);
        binding.tvLocation.setText(PrayerFragment.place(preferences));
        // The saved method index picks the label and must be within the prayer_methods array.
        binding.tvInfo.setText(getResources().getStringArray(R.array.prayer_methods)[preferences.getTypeCalculPrayerTimes()]);

        // The column titles, above the list.
        ViewGroup header = row(binding.containerCalendar);
        int[] names = {R.string.layout_prayer_fajr, R.string.layout_prayer_chorouq, R.string.layout_prayer_dohr, R.string.layout_prayer_asr, R.string.layout_prayer_maghrib, R.string.layout_prayer_isha};
        for (int i = 0; i < names.length; i++) {
            ((TextView) header.getChildAt(i + 1)).setText(names[i]);
        }
        // Inserting at the RecyclerView's index puts the header directly before the list inside
        // containerCalendar, so the header is part of what the screenshot captures.
        binding.containerCalendar.addView(header, binding.containerCalendar.indexOfChild(binding.rvCalendar));

        binding.rvCalendar.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvCalendar.setAdapter(adapter);
        for (View v : new View[]{binding.ibBack, binding.ibPrevious, binding.ibNext, binding.ibScreenshot}) {
            v.setOnClickListener(this);
        }
        // Hides the screenshot preview after 5 seconds.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // onClick cancels and restarts the timer on each capture, so every new preview
                // gets its own full five seconds.
                binding.containerScreenshot.setVisibility(View.GONE);
            }
        };
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startViewModel = new ViewModelProvider(requireActivity()).get(StartViewModel.class);
        // As on the names screen, the screenshot needs the storage permission below API 29.
        startViewModel.getStorageGranted().observe(getViewLifecycleOwner(), enabled -> {
            screenshotEnabled = enabled;
            binding.ibScreenshot.setImageResource(enabled ? R.drawable.ic_toolbar_screenshot : R.drawable.ic_toolbar_screenshot_disabled);
        });
        // Scoped to this fragment, unlike the activity-scoped StartViewModel above.
        viewModel = new ViewModelProvider(this).get(PrayerViewModel.class);
        viewModel.getMonthlyTimes().observe(getViewLifecycleOwner(), list -> {
            // Clearing first replaces the previous month instead of appending to it.
            days.clear();
            days.addAll(list);
            adapter.notifyDataSetChanged();
        });
        // The first load happens after both observers are attached, so its result is received.
        showMonth();
    }

    /**
     * The current month is passed with today's date, which loadMonth needs to mark today.
     */
    private void showMonth() {
        // Calendar.add clamps the day of month: from the 31st with monthOffset 1 it lands on the
        // last day of the next month, so the month and year used for the title stay right.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, monthOffset);
        viewModel.loadMonth(month);
        // The title is the localized month name followed by the year in nf digits; btnMonth's copy
        // is also reused for the screenshot file name.
        String title = month.getDisplayName(Calendar.MONTH, Calendar.LONG, PrayerFragment.locale(requireContext())) + " " + nf.format(month.get(Calendar.YEAR));
        binding.btnMonth.setText(title);
        binding.tvDate.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ibBack) {
            Navigation.findNavController(v).navigateUp();
        } else if (v == binding.ibPrevious || v == binding.ibNext) {
            // Next adds one and previous subtracts one; the offset has no bound in either
            // direction.
            monthOffset += v == binding.ibNext ? 1 : -1;
            showMonth();
        } else if (screenshotEnabled) {
            timer.cancel();
            Bitmap bitmap = CalendarTimeUtils.captureBitmap(binding.containerCalendar, binding.containerCalendar.getWidth(), binding.containerCalendar.getHeight());
            binding.ivScreenshot.setImageBitmap(bitmap);
            binding.containerScreenshot.setVisibility(View.VISIBLE);
            timer.start();
            // Spaces in the title become underscores, so the file is named prayer_times_, then
            // month_year, then .jpeg.
            saveAndShare(bitmap, "prayer_times_" + binding.btnMonth.getText().toString().replace(' ', '_') + ".jpeg");
        } else {
            // asks for the storage permission
            startViewModel.setStorageRequested(true);
        }
    }

    /**
     * Into MediaStore Pictures from API 29, below it into the public Pictures folder shared
     * through the FileProvider, then a share chooser.
     */
    private void saveAndShare(Bitmap bitmap, String name) {
        try {
            Uri imageUri;
            OutputStream imageOs;
            // From API 29 the image is inserted through MediaStore with no file path;
            // requireNonNull throws if the insert or the stream comes back null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = requireContext().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                imageUri = Objects.requireNonNull(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
                imageOs = Objects.requireNonNull(resolver.openOutputStream(imageUri));
            } else {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
                imageOs = new FileOutputStream(file);
                // The package name is passed as the authority and must match a FileProvider
                // declared for this app.
                imageUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName(), file);
            }
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOs);
            // The stream is closed before sharing, so the receiving app reads the complete file.
            imageOs.close();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            share.setType("image/jpeg");
            // A null title leaves the chooser's default heading.
            startActivity(Intent.createChooser(share, null));
        } catch (IOException e) {
            // Any IOException while saving shows this toast, and nothing is shared.
            Toast.makeText(requireContext(), getString(R.string.names_error_save_image), Toast.LENGTH_LONG).show();
        }
    }
}
