/*
 * Runs a worker thread that, while tracking is on, passes the latest GPS speed, status, location
 * and running maximum to Trip.tick once a second. onStartCommand starts the thread once, guarded
 * by the static isRunning flag that Trip also reads to choose between Start and Stop, and
 * registers a GPS listener whose callbacks overwrite the fields the thread reads. onDestroy clears
 * the flag, interrupts the thread and unregisters the listener.
 */
package com.obnolix.gpsspedo;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

public class TimerService extends Service {

	LocationListener locationListener;
	LocationManager locationManager;
	Boolean isGPSEnabled = false;
	String status;
	/**
	 * Raw Location.getSpeed value in metres per second, truncated to int; Trip.tick does its own
	 * unit conversion.
	 */
	int maxSpeed;
	double speed = 0;
	Location toL;
	Location fromL;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private Updater updater;
	/**
	 * Static so that Trip can tell whether tracking is active without binding to the service.
	 */
	static boolean isRunning = false;

	@Override
	public void onCreate() {
		super.onCreate();

		// A sticky restart after the process was killed comes without Trip, so tick's preferences
		// are opened here.
		if (Trip.prefs == null) {
			Trip.prefs = getSharedPreferences("speedo", MODE_PRIVATE);
			Trip.edit = Trip.prefs.edit();
		}
		updater = new Updater();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Each startService call lands here again; the flag keeps Thread.start from running twice
		// on the same thread, which would throw IllegalThreadStateException.
		if (!isRunning) {
			updater.start();
			isRunning = true;
		}

		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		locationListener = new LocationListener() {

			@Override
			public void onLocationChanged(Location location) {

				speed = location.getSpeed();
				status = "Tracking";
				toL = location;

				// The maximum only grows while the updater loop is active.
				if (speed > maxSpeed && isRunning) {
					
					maxSpeed = (int) speed;
				}

			}

			@Override
			public void onProviderDisabled(String provider) {

			}

			@Override
			public void onProviderEnabled(String provider) {

			}

			@Override
			public void onStatusChanged(String provider, int status,
					Bundle extras) {

			}
		};

		// With GPS off no listener is registered, so each tick receives speed 0, a null location
		// and the "No GPS signal" status.
		isGPSEnabled = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);

		if (isGPSEnabled) {

			status = "Acquiring signal";
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
					0, 0, locationListener);

		} else {
			status = "No GPS signal";
		}

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (isRunning) {
			// Clearing the flag ends the loop even when the interrupt lands outside the sleep,
			// inside Trip.tick, where the preferences' commit swallows it.
			isRunning = false;
			updater.interrupt();
		}

		locationManager.removeUpdates(locationListener);
		locationManager = null;
		updater = null;

	}

	// Pushes the latest GPS values into the trip statistics once per second
	class Updater extends Thread {
		static final long delay = 1000;

		@Override
		public void run() {
			isRunning = true;
			while (isRunning) {
				try {

					Trip.tick(speed, maxSpeed, status, toL);
					
					// Sleeping after the tick makes the first tick happen as soon as the thread
					// starts; an interrupt during the sleep lands in the catch below and ends the
					// loop.
					Thread.sleep(delay);
				} catch (InterruptedException e) {
					isRunning = false;
				}
			}
		}

		public boolean isRunning() {
			return isRunning;
		}
	}

}
