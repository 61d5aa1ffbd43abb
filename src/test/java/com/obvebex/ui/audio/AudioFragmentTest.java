/*
 * Plays suras through the audio screen under Robolectric and checks the player's state and the
 * controls. Before each test two recitations get fake media info, and a create listener keeps the
 * newest player's shadow in media, so assertions always read the player the fragment made last.
 * Time moves only when the main looper is idled, by idle() or after().
 */
package com.obvebex.ui.audio;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.obvebex.R;
import com.obvebex.settings.LocaleHelper;
import com.obvebex.ui.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static com.obvebex.ui.start.StartFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

@RunWith(RobolectricTestRunner.class)
public class AudioFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowMediaPlayer media;

    private static DataSource source(int sura) {
        // Pads the sura number to three digits, so sura 1 becomes 001.mp3, and it must match the
        // source the app asks the player for.
        return DataSource.toDataSource(String.format("http://127.0.0.1:8090/audio/%03d.mp3", sura));
    }

    @Before
    public void recitations() {
        // MediaInfo takes the duration in milliseconds, then a preparation delay: sura 1 lasts 65
        // s and prepares at once, which the screen shows as 1:05.
        ShadowMediaPlayer.addMediaInfo(source(1), new MediaInfo(65000, 0));
        ShadowMediaPlayer.addMediaInfo(source(2), new MediaInfo(90000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> media = shadow);
    }

    private static StartActivity openAudio(String sura) {
        StartActivity activity = open(R.string.main_action_audio);
        shadowOf((ListView) activity.findViewById(R.id.lv_suras)).clickFirstItemContainingText(sura);
        idle();
        return activity;
    }

    private static void after(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void tapPlaysSuraAndTheControlsDriveThePlayer() {
        StartActivity activity = openAudio("The Opening");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_controls).getVisibility());
        assertEquals("1. The Opening", text(activity, R.id.tv_title));
        assertEquals("1:05", text(activity, R.id.tv_duration));
        assertEquals(STARTED, media.getState());
        // Ten seconds of looper time should move the seek bar to about 10000 ms, within 500 ms
        // either way.
        after(10);
        SeekBar seek = activity.findViewById(R.id.sb_audio);
        assertEquals(10000, seek.getProgress(), 500);

        activity.findViewById(R.id.ib_play).performClick();
        assertEquals(PAUSED, media.getState());
        activity.findViewById(R.id.ib_play).performClick();
        assertEquals(STARTED, media.getState());
        // Calls the listener with fromUser true, as a drag to 32.5 s would, and the player must
        // then seek there.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 32500, true);
        idle();
        assertEquals(32500, media.getCurrentPositionRaw(), 100);

        tap(activity, R.id.ib_next);
        assertEquals(source(2), media.getDataSource());
        assertEquals("Sura 2", text(activity, R.id.tv_title));
        tap(activity, R.id.ib_previous);
        assertEquals("1. The Opening", text(activity, R.id.tv_title));

        activity.findViewById(R.id.ib_repeat).performClick();
        // With repeat on, 70 s outruns the 65 s track, so it starts over and sits near 5 s, under
        // the 10000 ms bound.
        after(70);
        assertEquals(STARTED, media.getState());
        assertTrue(media.getCurrentPositionRaw() < 10000);

        // Leaving the screen keeps playback going; only stop releases the player, and END is the
        // shadow's state after release().
        tap(activity, R.id.ib_back);
        assertEquals(STARTED, media.getState());
        activity.findViewById(R.id.ib_stop).performClick();
        assertEquals(END, media.getState());
        assertEquals(View.GONE, activity.findViewById(R.id.container_controls).getVisibility());
    }

    @Test
    public void titlesFollowTheLanguageAndAFailedSourceHidesTheControls() {
        LocaleHelper.setLocale(app, "fr");
        StartActivity activity = openAudio("112. Le Monothéisme pur");
        // No media info exists for sura 112, so loading it fails; the French row text shows that
        // the list follows the locale.
        assertEquals(app.getString(R.string.audio_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.container_controls).getVisibility());
    }
}
