package com.obvebex.ui.audio;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import static com.obvebex.ui.start.StartFragmentTest.cell;
import static com.obvebex.ui.start.StartFragmentTest.grid;
import static com.obvebex.ui.start.StartFragmentTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowMediaPlayer media;

    private static DataSource source(int sura) {
        return DataSource.toDataSource(String.format("http://127.0.0.1:8090/audio/%03d.mp3", sura));
    }

    @Before
    public void recitations() {
        ShadowMediaPlayer.addMediaInfo(source(1), new MediaInfo(65000, 0));
        ShadowMediaPlayer.addMediaInfo(source(2), new MediaInfo(90000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> media = shadow);
    }

    private StartActivity openAudio(String sura) {
        StartActivity activity = launch();
        cell(grid(activity), app.getString(R.string.main_action_audio)).performClick();
        idle(Duration.ZERO);
        shadowOf((ListView) activity.findViewById(R.id.lv_suras)).clickFirstItemContainingText(sura);
        idle(Duration.ZERO);
        return activity;
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static String text(StartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tapPlaysSuraAndTheControlsDriveThePlayer() {
        StartActivity activity = openAudio("The Opening");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_controls).getVisibility());
        assertEquals("1. The Opening", text(activity, R.id.tv_title));
        assertEquals("1:05", text(activity, R.id.tv_duration));
        assertEquals(State.STARTED, media.getState());
        idle(Duration.ofSeconds(10));
        SeekBar seek = activity.findViewById(R.id.sb_audio);
        assertEquals(10000, seek.getProgress(), 500);

        activity.findViewById(R.id.ib_play).performClick();
        assertEquals(State.PAUSED, media.getState());
        activity.findViewById(R.id.ib_play).performClick();
        assertEquals(State.STARTED, media.getState());
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 32500, true);
        idle(Duration.ZERO);
        assertEquals(32500, media.getCurrentPositionRaw(), 100);

        activity.findViewById(R.id.ib_next).performClick();
        idle(Duration.ZERO);
        assertEquals(source(2), media.getDataSource());
        assertEquals("Sura 2", text(activity, R.id.tv_title));
        assertEquals("1:30", text(activity, R.id.tv_duration));
        activity.findViewById(R.id.ib_previous).performClick();
        idle(Duration.ZERO);
        assertEquals("1. The Opening", text(activity, R.id.tv_title));

        activity.findViewById(R.id.ib_repeat).performClick();
        idle(Duration.ofSeconds(70));
        assertEquals(State.STARTED, media.getState());
        assertTrue(media.getCurrentPositionRaw() < 10000);

        activity.findViewById(R.id.ib_back).performClick();
        idle(Duration.ZERO);
        assertEquals(State.STARTED, media.getState());
        activity.findViewById(R.id.ib_stop).performClick();
        assertEquals(State.END, media.getState());
        assertEquals(View.GONE, activity.findViewById(R.id.container_controls).getVisibility());
    }

    @Test
    public void titlesFollowTheLanguageAndAFailedSourceHidesTheControls() {
        LocaleHelper.setLocale(app, "fr");
        ShadowMediaPlayer.addException(source(112), new IOException("offline"));
        StartActivity activity = openAudio("112. Le Monothéisme pur");
        assertEquals(app.getString(R.string.audio_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.container_controls).getVisibility());
    }
}
