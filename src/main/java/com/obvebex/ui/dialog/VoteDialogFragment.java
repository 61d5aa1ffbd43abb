package com.obvebex.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obvebex.R;

/**
 * Asks the user to rate the app. Rate opens the store page for the package, or its web address
 * when nothing handles the market address; Later closes.
 */
public class VoteDialogFragment extends DialogFragment {

    private void rate() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName()));
        if (intent.resolveActivity(requireContext().getPackageManager()) == null) {
            intent.setData(Uri.parse(getString(R.string.settings_url_rate_app)));
        }
        startActivity(intent);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.vote_title)
                .setMessage(R.string.vote_text)
                .setPositiveButton(R.string.vote_rate, (dialog, which) -> rate())
                .setNegativeButton(R.string.vote_later, null)
                .create();
    }
}
