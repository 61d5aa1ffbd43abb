/*
 * Shows the list of names as one tappable text. The list can be copied to the clipboard, or
 * captured as a JPEG that is saved to the shared Pictures collection and offered to share. Names
 * come from the activity-scoped NamesViewModel. The storage-permission flag comes from
 * StartViewModel and is copied into screenshotEnabled. Both are observed with the view lifecycle.
 * When the flag is false, the screenshot button asks StartViewModel to request storage instead.
 * onCreateView must run before onClick, since it creates the binding and the timer that hides the
 * preview.
 */
package com.obvebex.ui.names;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.obvebex.R;
import com.obvebex.binding.NamesBinding;
import com.obvebex.model.Name;
import com.obvebex.settings.CalendarTimeUtils;
import com.obvebex.settings.LocaleHelper;
import com.obvebex.ui.start.StartViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class NamesFragment extends Fragment implements View.OnClickListener {

    private NamesBinding binding;
    private StartViewModel startViewModel;
    private boolean screenshotEnabled;
    /**
     * Created in onCreateView. It is cancelled and restarted on each capture, so the preview stays
     * up five seconds after the latest one.
     */
    private CountDownTimer timer;
    /**
     * One shutter sound for the fragment's life, released in onDestroy.
     */
    private final MediaActionSound sound = new MediaActionSound();

    private void navigateBack() {
        Navigation.findNavController(requireView()).navigateUp();
    }

    /**
     * Keeps the flag read by onClick in step with the icon. The value arrives from
     * StartViewModel's getStorageGranted.
     */
    private void updateScreenshotIcon(Boolean enable) {
        screenshotEnabled = enable;
        if (!screenshotEnabled) {
            binding.btnScreenshot.setImageResource(R.drawable.ic_toolbar_screenshot_disabled);
        } else {
            binding.btnScreenshot.setImageResource(R.drawable.ic_toolbar_screenshot);
        }
    }

    /**
     * On API 29 and above, this inserts a MediaStore image row under Pictures and writes through
     * the resolver's stream. Below that, it writes a file in the public Pictures directory and
     * gets a FileProvider uri. That uri's authority is the package name, so it must match a
     * declared provider or getUriForFile throws.
     */
    private void saveAndShare(Bitmap bitmap, String name) {
        try {
            Uri imageUri;
            OutputStream imageOs;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = requireContext().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // insert returns null if the row can't be created, and requireNonNull turns that
                // into a NullPointerException here.
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Objects.requireNonNull(imageUri);
                imageOs = resolver.openOutputStream(imageUri);
            } else {
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                        File.separator + name;
                File file = new File(imagesDir);
                // FileOutputStream truncates an existing file of the same name, so a repeated
                // capture in one language replaces the earlier image.
                imageOs = new FileOutputStream(file);
                imageUri = FileProvider.getUriForFile(requireContext(),
                        requireContext().getApplicationContext().getPackageName(), file);
            }
            // The inner finally closes the stream even if compress or flush throws. It closes
            // before the share intent goes out, so the receiver sees the complete image.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOs);
                Objects.requireNonNull(imageOs);
                imageOs.flush();
            } finally {
                imageOs.close();
            }
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            share.setType("image/jpeg");
            startActivity(Intent.createChooser(share, null));
        } catch (IOException e) {
            Toast.makeText(requireContext(), getString(R.string.names_error_save_image), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds one spannable string for all names. The text and tap message depend on the language.
     * Arabic shows the Arabic script and toasts the transliteration. French and the default show
     * the transliteration and toast "transliteration: translation". If the translation is empty,
     * the message ends with the not-translated string in parentheses.
     */
    private void showNames(List<Name> nameList) {
        SpannableStringBuilder namesSpan = new SpannableStringBuilder();
        for (int i = 0; i < nameList.size(); i++) {
            String text;
            String message;
            if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_ar))) {
                text = nameList.get(i).getArabic();
                message = nameList.get(i).getTransliteration();
            } else if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase(getString(R.string.lang_fr))) {
                text = nameList.get(i).getTransliteration();
                if (!TextUtils.isEmpty(nameList.get(i).getFrench())) {
                    message = nameList.get(i).getTransliteration() + ": " + nameList.get(i).getFrench();
                } else {
                    message = nameList.get(i).getTransliteration() + ": (" +
                            getString(R.string.names_message_not_translate) + ")";
                }
            } else {
                text = nameList.get(i).getTransliteration();
                if (!TextUtils.isEmpty(nameList.get(i).getEnglish())) {
                    message = nameList.get(i).getTransliteration() + ": " + nameList.get(i).getEnglish();
                } else {
                    message = nameList.get(i).getTransliteration() + ": (" +
                            getString(R.string.names_message_not_translate) + ")";
                }
            }
            namesSpan.append(text);
            // After the append, the span covers the last text.length characters, which is exactly
            // this name and not the separator. For example, with 14 characters built and a
            // 4-character name appended, the span is 14 to 18.
            namesSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // message is a fresh local in each pass, so every span toasts its own name.
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Uses the note colour for the link and drops the underline so names read as
                    // plain text.
                    ds.linkColor = ContextCompat.getColor(requireContext(), R.color.names_note_color);
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, namesSpan.length() - text.length(), namesSpan.length(), 0);
            // Appended after every name, including the last, so the text ends with a separator.
            namesSpan.append(" \ufdfb ");
        }
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvNames.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvNames.setText(namesSpan, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startViewModel = new ViewModelProvider(requireActivity())
                .get(StartViewModel.class);
        startViewModel.setCurrentScreen(NamesFragment.class.getName());

        // NamesViewModel is activity-scoped, so the loaded list survives this fragment being
        // recreated while the activity lives.
        new ViewModelProvider(requireActivity())
                .get(NamesViewModel.class)
                .getNames().observe(getViewLifecycleOwner(), this::showNames);

        // Each emitted flag also swaps the screenshot icon.
        startViewModel.getStorageGranted().observe(getViewLifecycleOwner(), this::updateScreenshotIcon);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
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
        if (v == binding.btnBack) {
            navigateBack();
        } else if (v == binding.btnCopy) {
            // String.valueOf drops the spans, so plain text is copied under the app name as label.
            // With a null clipboard nothing is copied and no toast shows.
            ClipboardManager clipboard = (ClipboardManager) requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(getString(R.string.app_name),
                    String.valueOf(binding.tvNames.getText()));
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                Toast.makeText(requireContext(), getString(R.string.msg_then_copy_successfully), Toast.LENGTH_SHORT).show();
            }
        } else if (v == binding.btnScreenshot) {
            if (screenshotEnabled) {
                // Cancelling first restarts the five-second countdown instead of letting an
                // earlier one hide this preview early.
                timer.cancel();
                LinearLayout parent = binding.layoutNames;
                // Captures layoutNames at its current on-screen width and height.
                Bitmap bitmap = CalendarTimeUtils.captureBitmap(parent, parent.getWidth(), parent.getHeight());
                binding.imgScreenshot.setImageBitmap(bitmap);
                binding.layoutScreenshotPreview.setVisibility(View.VISIBLE);

                // Gives feedback by ringer mode: normal plays the shutter sound, vibrate gives a
                // 500 ms vibration, and silent gives neither.
                AudioManager au = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
                if (au != null) {
                    if (au.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        sound.play(MediaActionSound.SHUTTER_CLICK);
                    } else if (au.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                        Vibrator vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(500);
                        }
                    }
                }

                // Hides the screenshot preview once the timer finishes
                timer.start();
                // The language is lowercased into the file name; for example, "en" gives
                // "names_of_allah__en.jpeg".
                saveAndShare(bitmap, "names_of_allah__" + LocaleHelper.getLanguage(requireContext()).toLowerCase() + ".jpeg");
            } else {
                // Without the flag, this only asks for storage; the icon and flag change when
                // StartViewModel emits a new value.
                startViewModel.setStorageRequested(true);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NamesBinding.inflate(inflater);

        // Five seconds with one-second ticks. onTick does nothing; only onFinish matters.
        timer = new CountDownTimer(TimeUnit.SECONDS.toMillis(5), TimeUnit.SECONDS.toMillis(1)) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                binding.layoutScreenshotPreview.setVisibility(View.GONE);
            }
        };
        binding.btnBack.setOnClickListener(this);
        binding.btnCopy.setOnClickListener(this);
        binding.btnScreenshot.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the shutter sound's resources once the fragment itself is destroyed, not just its
        // view.
        sound.release();
    }
}
