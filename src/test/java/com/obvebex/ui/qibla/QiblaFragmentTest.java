/*
 * Robolectric tests of the Qibla screen, opened from the home grid with location permission
 * granted. With a saved Rabat location and a shadow rotation-vector sensor, they check the bearing
 * and distance text, that the needle turns with the heading, and that leaving the screen
 * unregisters every sensor listener. Without a saved location the screen shows a message and a
 * location button instead of the needle.
 */
package com.obvebex.ui.qibla;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.obvebex.R;
import com.obvebex.settings.AppPreferences;
import com.obvebex.ui.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import static com.obvebex.ui.start.StartFragmentTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QiblaFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Grants location permission, opens Qibla from the home grid and asserts the navigation landed
     * there.
     */
    private static StartActivity openQibla() {
        grantLocation();
        StartActivity activity = open(R.string.main_action_qibla);
        assertEquals(R.id.qiblaFragment, at(activity));
        return activity;
    }

    @Test
    public void rabatBearingAndNeedleFollowsHeading() {
        AppPreferences prefs = new AppPreferences(app);
        prefs.setLocationLatitude(34.02f);
        prefs.setLocationLongitude(-6.83f);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // The sensor is added before the screen opens so it is already present when the screen
        // looks for it and registers.
        Sensor rotationVector = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotationVector);
        StartActivity activity = openQibla();

        assertEquals("Qibla 95° · 4757 km", text(activity, R.id.tv_qibla));
        View needle = activity.findViewById(R.id.iv_needle);
        float half = (float) Math.sqrt(0.5); // heading 0, then 90° (east): a rotation of -90° about z
        // Values are x, y, z, w of a unit quaternion; the identity gives heading 0, so the needle
        // sits at the bearing, 94.6°.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotationVector).setValues(new float[]{0f, 0f, 0f, 1f}).build());
        assertEquals(94.6f, needle.getRotation(), 0.5f);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotationVector).setValues(new float[]{0f, 0f, -half, half}).build());
        // The needle rotation is the bearing minus the heading: 94.6 - 90 = 4.6°.
        assertEquals(4.6f, needle.getRotation(), 0.5f);

        tap(activity, R.id.ib_back);
        assertEquals(R.id.startFragment, at(activity));
        // Leaving the screen must leave no listener registered with the sensor manager.
        assertEquals(0, shadowOf(sensors).getListeners().size());
    }

    @Test
    public void noLocationShowsTheMessageAndTheWayToLocation() {
        // Location permission is granted, but no coordinates were saved in this test.
        StartActivity activity = openQibla();
        assertEquals(app.getString(R.string.qibla_no_location), text(activity, R.id.tv_qibla));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_needle).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_location).getVisibility());
    }
}
