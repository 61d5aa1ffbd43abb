/*
 * Drives one MediaPlayer at a time from the control bar in the activity binding. play releases any
 * previous player, fills the bar and prepares the stream asynchronously. The prepared listener
 * sets the duration and starts playback; tick then reposts itself on the main thread every half
 * second until playback pauses or ends. The prepared flag gates the play button and seeking until
 * preparation completes, and release clears it together with any pending tick. Errors show a toast
 * and then stop.
 */
package com.obvebex.ui.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.obvebex.R;
import com.obvebex.binding.StartActivityBinding;
import com.obvebex.database.DataAccess;
import com.obvebex.model.Sura;
import com.obvebex.settings.LocaleHelper;

import java.io.IOException;
import java.util.Locale;

/**
 * The recitation player behind activity_start's controls. The launcher activity owns it, so a sura
 * keeps playing across screens. Suras are played by number (1 to 114) from the address in
 * url_audio_sura; the controls show while a sura is loaded and hide after stop.
 */
public class AudioPlayer implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final int SURA_COUNT = 114;
    private static final long TICK_MS = 500;

    private final Context context;
    private final StartActivityBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One fixed Runnable, so removeCallbacks(ticker) cancels exactly the posts made with it.
     */
    private final Runnable ticker = this::tick;
    private MediaPlayer player;
    private boolean prepared;
    private boolean repeat;
    private int sura;

    public AudioPlayer(Context context, StartActivityBinding binding) {
        this.context = context;
        this.binding = binding;
        binding.previousButton.setOnClickListener(this);
        binding.playButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.stopButton.setOnClickListener(this);
        binding.repeatButton.setOnClickListener(this);
        binding.repeatButton.setAlpha(0.5f);
        binding.audioSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * The sura's number and its title in the app language: Arabic, French, otherwise English.
     */
    public static String title(Context context, Sura sura) {
        String language = LocaleHelper.getLanguage(context);
        // Any language other than Arabic or French falls through to the English title.
        String name = language.equalsIgnoreCase(context.getString(R.string.lang_ar)) ? sura.getTitle()
                : language.equalsIgnoreCase(context.getString(R.string.lang_fr)) ? sura.getTitleFr() : sura.getTitleEng();
        return sura.getId() + ". " + name;
    }

    /**
     * Loads the sura's recitation and starts it once prepared; a sura missing from the database is
     * titled by its number.
     */
    public void play(int number) {
        // Releasing first keeps a single player and stops the old one's tick from running against
        // the new one.
        release();
        sura = number;
        String title = context.getString(R.string.audio_sura, number);
        for (Sura item : DataAccess.getInstance(context).getSuras()) {
            if (item.getId() == number) {
                title = title(context, item);
            }
        }
        binding.titleText.setText(title);
        binding.durationText.setText(null);
        binding.audioSeekBar.setProgress(0);
        binding.audioProgress.setProgress(0);
        binding.controlsLayout.setVisibility(View.VISIBLE);

        player = new MediaPlayer();
        // Seek bar and progress take the duration in milliseconds as their max, so positions map
        // one to one.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            binding.durationText.setText(time(mp.getDuration()));
            binding.audioSeekBar.setMax(mp.getDuration());
            binding.audioProgress.setMax(mp.getDuration());
            start();
        });
        // With repeat on, start plays again from the beginning. Otherwise tick runs once to show
        // the play icon and final position, and schedules nothing more.
        player.setOnCompletionListener(mp -> {
            if (repeat) {
                start();
            } else {
                tick();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail();
            // Returning true marks the error handled, so the completion listener is not called
            // after it.
            return true;
        });
        try {
            // Locale.ENGLISH keeps numbers in ASCII digits even when the default locale has been
            // set to Arabic.
            player.setDataSource(String.format(Locale.ENGLISH, context.getString(R.string.url_audio_sura), number));
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            fail();
        }
    }

    public void stop() {
        release();
        binding.controlsLayout.setVisibility(View.GONE);
    }

    private void release() {
        // Cancelled first because tick reads the player, which is null once released.
        handler.removeCallbacks(ticker);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private void fail() {
        Toast.makeText(context, R.string.audio_error, Toast.LENGTH_SHORT).show();
        stop();
    }

    private void start() {
        player.start();
        tick();
    }

    /** Moves the seek bar and progress to the position, again and again while playing. */
    private void tick() {
        // Clearing any pending post keeps a button-driven call and a scheduled one from running
        // two loops.
        handler.removeCallbacks(ticker);
        boolean playing = player.isPlaying();
        binding.audioSeekBar.setProgress(player.getCurrentPosition());
        binding.audioProgress.setProgress(player.getCurrentPosition());
        binding.playButton.setContentDescription(context.getString(playing ? R.string.audio_pause : R.string.layout_play));
        binding.playButton.setImageResource(playing ? R.drawable.layout_word_pause : R.drawable.layout_word_play);
        if (playing) {
            handler.postDelayed(ticker, TICK_MS);
        }
    }

    /** m:ss, for example 65000 ms gives "1:05". */
    private static String time(int millis) {
        // Minutes are not capped, so 3725000 ms gives 62:05, not 1:02:05.
        return String.format(Locale.ENGLISH, "%d:%02d", millis / 60000, millis / 1000 % 60);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.stopButton) {
            stop();
        } else if (v == binding.repeatButton) {
            repeat = !repeat;
            binding.repeatButton.setAlpha(repeat ? 1f : 0.5f);
        } else if (v == binding.nextButton && sura < SURA_COUNT) {
            play(sura + 1);
        } else if (v == binding.previousButton && sura > 1) {
            play(sura - 1);
        } else if (v == binding.playButton && prepared) {
            if (player.isPlaying()) {
                player.pause();
                tick();
            } else {
                start();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser skips tick's own setProgress calls, which would otherwise seek the player every
        // half second.
        if (fromUser && prepared) {
            player.seekTo(progress);
            binding.audioProgress.setProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
