/*
 * Shows a trip computer with elapsed, moving and stopped time, distance, and maximum and average
 * speed, plus Start/Stop and Reset buttons. The counters are static fields mirrored in the
 * "speedo" preferences. TimerService's thread calls tick, which reloads them, adds one second,
 * extends the distance from consecutive fixes and writes them back. The screen only reads these
 * values: while the Chronometer runs, its tick listener copies them into the text views. Leaving
 * the screen stops the service unless the "runinBG" preference is nonzero.
 */
package com.obnolix.gpsspedo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import java.text.DecimalFormat;

public class Trip extends Activity {

	Button startB;
	Button resetB;
	static TextView speedT;
	static TextView timeT;
	static TextView distanceT;
	static TextView statusT;
	static TextView timeMovingT;
	static TextView timeStoppedT;
	static TextView maxSpeedT;
	static TextView avSpeedT;
	static TextView unitT;
	static TextView units2T;
	static Chronometer stopWatch;
	static double speed = 0;
	static int hudcolor;
	/**
	 * 0 selects km/h and kilometres; any other value selects mph and miles.
	 */
	static int units;
	static Location toL;
	static Location fromL;
	static int secMoving;
	static int secStopped;
	/**
	 * Whole metres, summed from one truncated step per tick.
	 */
	static int distance;
	static int maxSpeed;
	static int countUp;
	static int avSpeed;
	static String status;
	/**
	 * Converts metres per second into the display speed; distMultiply converts metres into the
	 * display distance.
	 */
	static double multiply;
	static double distMultiply;
	static SharedPreferences prefs;
	static SharedPreferences.Editor edit;
	static double calcDist;
	private static DecimalFormat REAL_FORMATTER = new DecimalFormat("#.#");
	/**
	 * Pads to four integer digits with one decimal, so 12.34 km shows as "0012.3".
	 */
	private static DecimalFormat REAL_FORMATTER2 = new DecimalFormat("0000.0");
	private static DecimalFormat TIME_FORMATTER = new DecimalFormat("00");

	LocationListener locationListener;
	LocationManager locationManager;
	Boolean isGPSEnabled = false;
	boolean isChronometerRunning = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.trip);
		final Intent i = new Intent(this, TimerService.class);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		prefs = getSharedPreferences("speedo", MODE_PRIVATE);
		edit = prefs.edit();

		hudcolor = prefs.getInt("hudcolor", Color.WHITE);
		units = prefs.getInt("units", 0);
		secMoving = prefs.getInt("secMoving", 0);
		secStopped = prefs.getInt("secStopped", 0);
		distance = prefs.getInt("distance", 0);
		maxSpeed = prefs.getInt("maxSpeed", 0);
		countUp = prefs.getInt("countUp", 0);
		avSpeed = prefs.getInt("avSpeed", 0);
		calcDist = distance * distMultiply;

		startB = (Button) findViewById(R.id.button1);
		resetB = (Button) findViewById(R.id.button2);

		speedT = (TextView) findViewById(R.id.speedT);
		timeT = (TextView) findViewById(R.id.timeT);
		distanceT = (TextView) findViewById(R.id.distanceT);
		statusT = (TextView) findViewById(R.id.statusT);
		unitT = (TextView) findViewById(R.id.unitT);
		units2T = (TextView) findViewById(R.id.units2T);
		timeMovingT = (TextView) findViewById(R.id.timeMovingT);
		timeStoppedT = (TextView) findViewById(R.id.timeStoppedT);
		maxSpeedT = (TextView) findViewById(R.id.maxSpeedT);
		avSpeedT = (TextView) findViewById(R.id.avSpeedT);

		maxSpeedT.setText(String.valueOf(maxSpeed));
		distanceT.setText(REAL_FORMATTER2.format(calcDist));
		timeMovingT.setText(splitTime(secMoving));
		timeStoppedT.setText(splitTime(secStopped));
		timeT.setText(splitTime(countUp));
		avSpeedT.setText(String.valueOf(avSpeed));
		statusT.setText(status);

		speedT.setTextColor(hudcolor);
		unitT.setTextColor(hudcolor);

		Typeface font = Typeface.createFromAsset(getAssets(), "DS-DIGIB.TTF");
		speedT.setTypeface(font);

		// 1 m/s equals 3.6 km/h or about 2.237 mph, so 10 m/s shows as 36 KPH or 22.4 MPH; 1 m
		// equals 0.001 km or about 0.00062 mi.
		if (units == 0) {
			multiply = 3.6;
			distMultiply = .001;
			unitT.setText("KPH");
			units2T.setText("(km):");

		} else {
			distMultiply = 0.00062137;
			multiply = 2.2369362920544;
			unitT.setText("MPH");
			units2T.setText("(mi):");

		}

		// recompute with the multiplier of the selected units
		calcDist = distance * distMultiply;
		distanceT.setText(REAL_FORMATTER2.format(calcDist));

		stopWatch = (Chronometer) findViewById(R.id.chronometer1);

		// The Chronometer serves as a roughly one-second UI refresh timer, and its listener fires
		// only between start and stop.
		stopWatch
				.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

					@Override
					public void onChronometerTick(Chronometer chronometer) {

						distanceT
								.setText(REAL_FORMATTER2.format(calcDist));
						timeMovingT.setText(splitTime(secMoving));
						timeStoppedT.setText(splitTime(secStopped));
						timeT.setText(splitTime(countUp));
						avSpeedT.setText(String.valueOf(avSpeed));
						speedT.setText(REAL_FORMATTER.format(speed));
						statusT.setText(status);
						maxSpeedT.setText(String.valueOf(maxSpeed));

					}

				});

		startB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The toggle follows the service's static flag rather than isChronometerRunning,
				// so it stays correct after the screen was rebuilt while the service kept running.
				if (TimerService.isRunning) {
					stopService(i);
					stopWatch.stop();
					isChronometerRunning = false;
					startB.setText("Start");

				}

				else {
					stopWatch.start();
					startService(i);
					isChronometerRunning = true;
					startB.setText("Stop");
				}

			}

		});

		resetB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// avSpeed is not reset here, so its old value stays on screen until the next tick
				// recomputes it as 0 because distance is now 0.
				synchronized (Trip.class) {
					countUp = 0;
					secMoving = 0;
					secStopped = 0;
					distance = 0;
					maxSpeed = 0;
					calcDist = distance * distMultiply;

					edit.putInt("countUp", 0);
					edit.putInt("secMoving", 0);
					edit.putInt("secStopped", 0);
					edit.putInt("distance", 0);
					edit.putInt("maxSpeed", 0);
					edit.commit();
				}

				maxSpeedT.setText(String.valueOf(maxSpeed));
				distanceT.setText(REAL_FORMATTER2.format(calcDist));
				timeMovingT.setText(splitTime(secMoving));
				timeStoppedT.setText(splitTime(secStopped));
				timeT.setText(splitTime(countUp));
				avSpeedT.setText(String.valueOf(avSpeed));

			}
		});

	}

	@Override
	protected void onPause() {

		Intent i = new Intent(this, TimerService.class);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// An unset "runinBG" reads as 0, which stops tracking whenever the screen is left.
		if (prefs.getInt("runinBG", 0) == 0) {
			stopService(i);
			stopWatch.stop();
			isChronometerRunning = false;

		}

		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// When the service kept running in the background, this resumes the UI refresh and shows
		// the Stop label again.
		if (TimerService.isRunning) {
			stopWatch.start();
			isChronometerRunning = true;
			startB.setText("Stop");
		}

		// The screen stays on only while this activity is visible; onPause clears the flag again.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Splits a second count, for example 3725 becomes 1 h, then 125 s becomes 2 min with 5 s left,
	 * giving "01:02:05". Hours above 99 print with more digits.
	 */
	public static String splitTime(int seconds) {

		int hours = seconds / 3600;
		seconds = seconds - hours * 3600;
		int mins = seconds / 60;
		seconds = seconds - mins * 60;

		return TIME_FORMATTER.format(hours) + ":"
				+ TIME_FORMATTER.format(mins) + ":"
				+ TIME_FORMATTER.format(seconds);
	}

	/**
	 * Called once per second by the service thread, and each call counts as one second of trip
	 * time. Counters are reloaded from preferences first and written back at the end, so a reset
	 * from the screen is picked up on the next call. Reset holds the same lock, so it falls
	 * between calls.
	 */
	public static synchronized void tick(double speedIn, int maxSpeedIn, String statusIn,
			Location toL) {

		hudcolor = prefs.getInt("hudcolor", Color.WHITE);
		units = prefs.getInt("units", 0);
		secMoving = prefs.getInt("secMoving", 0);
		secStopped = prefs.getInt("secStopped", 0);
		distance = prefs.getInt("distance", 0);
		maxSpeed = prefs.getInt("maxSpeed", 0);
		countUp = prefs.getInt("countUp", 0);
		avSpeed = prefs.getInt("avSpeed", 0);
		speed = prefs.getInt("speed", 0);
		status = prefs.getString("status", "none");

		// A tick counts as stopped only when the reported speed is exactly 0.
		countUp++;
		if (speedIn == 0)
			secStopped++;
		else
			secMoving++;

		// fromL is static and outlives the service. The first fix after a null only seeds it, so
		// distance grows from the second fix on, and each step is truncated to whole metres.
		if (fromL != null && toL != null) {
			distance += (int) fromL.distanceTo(toL);
			calcDist = distance * distMultiply;
			fromL = toL;

		} else {
			fromL = toL;
		}

		// Integer division happens before the unit conversion, for example 1000 m over 90 s gives
		// 11 m/s, times 3.6 is 39.6, stored as 39.
		if (distance != 0 && secMoving != 0)
			avSpeed = (int) (((distance / secMoving) * multiply));

		else
			avSpeed = 0;

		// Compared in display units, using the speed from this call rather than maxSpeedIn.
		if (maxSpeed < (multiply * speedIn))
			maxSpeed = (int) (multiply * speedIn);

		speed = (multiply * speedIn);
		status = statusIn;

		
		// commit writes synchronously, so the next tick and the next onCreate read these values.
		edit.putString("status", status);
		edit.putInt("maxSpeed", maxSpeed);
		edit.putInt("speed", (int) speed);
		edit.putInt("avSpeed", avSpeed);
		edit.putInt("countUp", countUp);
		edit.putInt("secMoving", secMoving);
		edit.putInt("secStopped", secStopped);
		edit.putInt("distance", distance);
		edit.commit();

	}

}
