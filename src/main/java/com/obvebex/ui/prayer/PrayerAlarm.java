package com.obvebex.ui.prayer;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;

import com.obvebex.R;
import com.obvebex.model.PrayerDay;
import com.obvebex.settings.AppPreferences;
import com.obvebex.ui.start.StartActivity;

import java.io.IOException;
import java.util.Calendar;

/**
 * The alert at prayer time. schedule() sets one alarm at the next prayer whose notification is
 * on; when it fires, onReceive notifies, plays the prayer's athan, vibrates, records the time and
 * schedules the next one.
 */
public class PrayerAlarm extends BroadcastReceiver {
    private static final String CHANNEL = "prayer_times";
    private static final String EXTRA_PRAYER = "prayer";
    private static final String EXTRA_TIME = "time";

    /**
     * The athan playing now, held so it is not collected before it ends.
     */
    static MediaPlayer player;

    /**
     * Takes today's and tomorrow's times from the calculation the prayer screen shows, and
     * cancels the alarm when no prayer's notification is on or no location is saved.
     */
    public static void schedule(Context context) {
        AppPreferences prefs = new AppPreferences(context);
        int[] notification = {prefs.getNotificationFajr(), prefs.getNotificationChorouq(), prefs.getNotificationDohr(),
                prefs.getNotificationAsr(), prefs.getNotificationMaghrib(), prefs.getNotificationIsha()};
        PrayerViewModel model = new PrayerViewModel((Application) context.getApplicationContext());
        Calendar day = Calendar.getInstance();
        // A prayer already alerted is never picked again, even when its alarm came early: the
        // search starts on the day of the later of now and the last alert.
        long after = Math.max(day.getTimeInMillis(), prefs.getLastPrayerTime());
        day.setTimeInMillis(after);
        boolean located = prefs.getLocationLatitude() != 0.0f || prefs.getLocationLongitude() != 0.0f;
        int prayer = -1;
        long time = 0;
        for (int d = 0; d < 2 && prayer < 0 && located; d++, day.add(Calendar.DAY_OF_YEAR, 1)) {
            model.loadMonth(day);
            PrayerDay p = model.getMonthlyTimes().getValue().get(day.get(Calendar.DAY_OF_MONTH) - 1);
            Calendar[] times = {p.getFajr(), p.getChorouq(), p.getDohr(), p.getAsr(), p.getMaghrib(), p.getIsha()};
            for (int i = 0; i < times.length && prayer < 0; i++) {
                // The month's calendars carry today's date: each time moves onto its own day.
                times[i].set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                if (notification[i] != 0 && times[i].getTimeInMillis() > after) {
                    prayer = i;
                    time = times[i].getTimeInMillis();
                }
            }
        }
        model.onCleared();

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, PrayerAlarm.class).putExtra(EXTRA_PRAYER, prayer).putExtra(EXTRA_TIME, time);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (prayer < 0) {
            alarms.cancel(pending);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarms.canScheduleExactAlarms()) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarms, AlarmManager.RTC_WAKEUP, time, pending);
        } else {
            AlarmManagerCompat.setAndAllowWhileIdle(alarms, AlarmManager.RTC_WAKEUP, time, pending);
        }
    }

    /**
     * The athan saved for prayer 0 to 5 (fajr, chorouq, dohr, asr, maghrib, isha): a res/raw name.
     */
    static String athan(AppPreferences prefs, int prayer) {
        return new String[]{prefs.getAthanPrayerFajr(), prefs.getAthanPrayerChorouq(), prefs.getAthanPrayerDohr(),
                prefs.getAthanPrayerAsr(), prefs.getAthanPrayerMaghrib(), prefs.getAthanPrayerIsha()}[prayer];
    }

    /**
     * Starts the res/raw sound of that name; null when it cannot be played.
     */
    static MediaPlayer play(Context context, String athan, int usage) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(usage).build());
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + athan));
            player.prepare();
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
            return player;
        } catch (IOException e) {
            player.release();
            return null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppPreferences prefs = new AppPreferences(context);
        int prayer = intent.getIntExtra(EXTRA_PRAYER, 0);
        String name = context.getResources().getStringArray(R.array.athan_prayer_names)[prayer];
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Silent channel: the athan below is the sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL, context.getString(R.string.athan_channel), NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.icon_prayers)
                .setContentTitle(name)
                .setContentText(context.getString(R.string.athan_notification_text, name))
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, StartActivity.class), PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build());

        boolean force = prefs.isUseAthanSoundForce();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (prefs.isUseAthan() && (force || audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)) {
            // The alarm stream is heard in silent mode, the notification stream is not.
            player = play(context, athan(prefs, prayer), force ? AudioAttributes.USAGE_ALARM : AudioAttributes.USAGE_NOTIFICATION);
        }
        if (prefs.isUseVibrate()) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 500, 300, 500}, -1);
        }
        prefs.setLastPrayerTime(intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis()));
        schedule(context);
    }
}
