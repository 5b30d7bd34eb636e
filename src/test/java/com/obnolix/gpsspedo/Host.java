/*
 * Test helpers that play the phone's part for the screens through Robolectric shadows. They cover
 * the shared preference file, reading a TextView, switching GPS off, delivering a GPS fix and
 * sending a linear-acceleration event. Fixes and sensor events go through the shadowed system
 * services, so they reach whatever listeners the activities or the service registered there.
 */
package com.obnolix.gpsspedo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** What the phone does for the app in the tests, through Robolectric's shadows. */
final class Host {

	static SharedPreferences prefs() {
		// This is the private file named speedo. Tests write to it before building a screen so
		// that the screen reads their values when it starts.
		return RuntimeEnvironment.getApplication().getSharedPreferences("speedo", Context.MODE_PRIVATE);
	}

	/** The text that a screen's TextView shows. */
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static LocationManager gps(Context context) {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/** Turns the GPS off, as the user does in the phone's settings. */
	static void gpsOff() {
		shadowOf(gps(RuntimeEnvironment.getApplication()))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
	}

	/** Delivers a GPS fix at the given speed in m/s and latitude, and runs the main looper. */
	static void fix(Context context, float speed, double latitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setSpeed(speed);
		// The longitude stays at Location's default of 0, so two fixes differ only in latitude.
		fix.setAccuracy(5);
		fix.setLatitude(latitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf(gps(context)).simulateLocation(fix);
		// Running the main looper delivers callbacks posted to it, so the screen has updated by
		// the time fix returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Gives the phone a linear-acceleration sensor. */
	static void addAccelerometer(Context context) {
		// Call this on the activity before setup, so the sensor exists when the activity registers
		// its listener.
		shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION));
	}

	/** Sends a linear-acceleration event in m/s² to the registered listeners. */
	static void accelerate(Context context, float x, float y, float z) {
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// This finds a sensor only if addAccelerometer added one to this system service earlier.
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensor, new float[] { x, y, z }).build());
	}
}
