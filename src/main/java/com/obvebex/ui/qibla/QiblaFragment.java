package com.obvebex.ui.qibla;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.obvebex.R;
import com.obvebex.settings.AppPreferences;

/**
 * Qibla direction from the saved location: the great-circle bearing to the Kaaba with the
 * distance, and a needle that the device's heading (rotation vector sensor) turns to point at it.
 * Without a saved location it shows a message and the way to the Location screen.
 */
public class QiblaFragment extends Fragment implements View.OnClickListener, SensorEventListener {
    private static final double KAABA_LATITUDE = 21.4225;
    private static final double KAABA_LONGITUDE = 39.8262;
    private static final double EARTH_RADIUS_KM = 6371.0;

    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    private SensorManager sensorManager;
    private View needle;
    private float bearing;

    /** Initial great-circle bearing to the Kaaba, degrees clockwise from true north. */
    static double bearing(double latitude, double longitude) {
        double phi = Math.toRadians(latitude);
        double kaaba = Math.toRadians(KAABA_LATITUDE);
        double delta = Math.toRadians(KAABA_LONGITUDE - longitude);
        double y = Math.sin(delta) * Math.cos(kaaba);
        double x = Math.cos(phi) * Math.sin(kaaba) - Math.sin(phi) * Math.cos(kaaba) * Math.cos(delta);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** Haversine distance to the Kaaba in kilometres. */
    static double distance(double latitude, double longitude) {
        double dPhi = Math.toRadians(KAABA_LATITUDE - latitude);
        double dLambda = Math.toRadians(KAABA_LONGITUDE - longitude);
        double a = Math.pow(Math.sin(dPhi / 2), 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(KAABA_LATITUDE)) * Math.pow(Math.sin(dLambda / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qibla, container, false);
        needle = view.findViewById(R.id.iv_needle);
        View locationButton = view.findViewById(R.id.btn_location);
        view.findViewById(R.id.ib_back).setOnClickListener(this);
        locationButton.setOnClickListener(this);

        // As on the home screen, both coordinates at zero mean no location is saved.
        AppPreferences preferences = new AppPreferences(requireContext());
        float latitude = preferences.getLocationLatitude();
        float longitude = preferences.getLocationLongitude();
        if (latitude == 0.0f && longitude == 0.0f) {
            needle.setVisibility(View.GONE);
        } else {
            bearing = (float) bearing(latitude, longitude);
            ((TextView) view.findViewById(R.id.tv_qibla)).setText(getString(R.string.qibla_direction,
                    Math.round(bearing), Math.round(distance(latitude, longitude))));
            needle.setRotation(bearing);
            locationButton.setVisibility(View.GONE);
            sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /** The needle turns by the bearing less the heading (azimuth), so it points to the qibla. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        float heading = (float) Math.toDegrees(orientation[0]);
        needle.setRotation(((bearing - heading) % 360 + 360) % 360);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_location) {
            Navigation.findNavController(v).navigate(R.id.action_qiblaFragment_to_locationFragment);
        } else {
            Navigation.findNavController(v).navigateUp();
        }
    }
}
