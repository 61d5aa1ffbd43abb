/*
 * Hosts the start screen, owns the recitation player and turns the permission requests published
 * by StartViewModel into runtime permission dialogs, then posts the results back. onCreate
 * observes the first-run, location and storage request LiveData. checkLocationPermission, the
 * storage observer and onRequestPermissionsResult report grants through setLocationGranted and
 * setStorageGranted, and the two request codes tell the dialog results apart. It also schedules
 * the prayer alarm on each creation and forwards activity results to the view model.
 */
package com.obvebex.ui.start;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.obvebex.binding.StartActivityBinding;
import com.obvebex.model.ActivityResultData;
import com.obvebex.settings.LocaleHelper;
import com.obvebex.ui.audio.AudioPlayer;
import com.obvebex.ui.prayer.PrayerAlarm;

/**
 * The launcher activity: hosts the navigation graph and asks for the permissions the screens
 * request through StartViewModel.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * Request codes that onRequestPermissionsResult uses to route a result to location or storage.
     */
    private static final int REQUEST_LOCATION = 1;
    private static final int REQUEST_STORAGE = 2;

    private StartViewModel viewModel;
    /**
     * Set once this instance has shown the location dialog, so a later first-run event publishes
     * the current grant instead of asking again.
     */
    private boolean locationAsked;
    private AudioPlayer audioPlayer;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs after the base context is attached, so the saved locale applies before the layout
        // is inflated.
        LocaleHelper.onAttach(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartActivityBinding binding = StartActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Built with the binding and stopped in onDestroy, which ties its lifetime to this
        // activity.
        audioPlayer = new AudioPlayer(this, binding);

        viewModel = new ViewModelProvider(this).get(StartViewModel.class);
        viewModel.getFirstRun().observe(this, firstRun -> {
            if (Boolean.TRUE.equals(firstRun)) {
                checkLocationPermission(!locationAsked);
            }
        });
        viewModel.getLocationRequested().observe(this, enabled -> {
            if (Boolean.TRUE.equals(enabled)) {
                checkLocationPermission(true);
            }
        });
        viewModel.getStorageRequested().observe(this, enabled -> {
            if (Boolean.TRUE.equals(enabled)) {
                // When the permission is already held, it is published at once; otherwise the
                // dialog's result arrives in onRequestPermissionsResult.
                if (isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    viewModel.setStorageGranted(true);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
                }
            }
        });
        // Publishes the current storage state at startup, so observers have a value before any
        // request is made.
        viewModel.setStorageGranted(isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        PrayerAlarm.schedule(this);
    }

    /**
     * The recitation player behind the controls; it lives as long as this activity.
     */
    public AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    @Override
    protected void onDestroy() {
        audioPlayer.stop();
        super.onDestroy();
    }

    /**
     * Publishes a granted permission at once; otherwise asks for it when asked to, else publishes
     * the refusal.
     */
    private void checkLocationPermission(boolean ask) {
        if (isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            viewModel.setLocationGranted(true);
        } else if (ask) {
            locationAsked = true;
            // Asks for fine and coarse together, but onRequestPermissionsResult reads only the
            // first result, which is the fine one.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        } else {
            viewModel.setLocationGranted(false);
        }
    }

    /**
     * From API 29 the screenshots save through MediaStore, which needs no storage permission.
     */
    private boolean isGranted(String permission) {
        // Because && binds tighter than ||, storage counts as granted on API 29 and later without
        // a check; every other permission, and storage on older APIs, is checked.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as with an interrupted request, counts as a refusal.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_LOCATION) {
            viewModel.setLocationGranted(granted);
        } else if (requestCode == REQUEST_STORAGE) {
            viewModel.setStorageGranted(granted);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two codes are passed on; the returned Intent is dropped.
        viewModel.setActivityResult(new ActivityResultData(requestCode, resultCode));
    }
}
