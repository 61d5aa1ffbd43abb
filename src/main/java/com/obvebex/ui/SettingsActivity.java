package com.obvebex.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvebex.binding.SettingsBinding;

/**
 * The app settings screen.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SettingsBinding.inflate(getLayoutInflater()).getRoot());
    }
}
