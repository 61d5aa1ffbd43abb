/*
 * Builds a one-button alert dialog whose title joins the app name and the version name read from
 * the package manager for this package.
 */
package com.obvebex.ui.dialog;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obvebex.R;

/**
 * The app's name and version and a short text; OK closes.
 */
public class AboutDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String version;
        try {
            version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, the title is the app name followed by a trailing
            // space.
            version = "";
        }
        // A null listener on OK still dismisses the dialog, as AlertDialog does for any button.
        return new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.app_name) + " " + version)
                .setMessage(R.string.about_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
