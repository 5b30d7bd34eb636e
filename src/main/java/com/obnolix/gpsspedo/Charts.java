/*
 * Plots GPS speed and G-force as two scrolling line graphs. The accelerometer and GPS callbacks
 * only refresh the labels and the shared fields g and speed. A Handler-driven Runnable samples
 * those fields into both series, and it runs only while Start is active. onResume creates that
 * Runnable, so it must run before Start can work. onPause stops the ticks, the sensor listener and
 * the GPS updates, and onResume builds them all again.
 */
package com.obnolix.gpsspedo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GraphView.GraphViewData;
import com.jjoe64.graphview.GraphViewSeries;
import com.jjoe64.graphview.GraphViewSeries.GraphViewSeriesStyle;
import com.jjoe64.graphview.LineGraphView;

public class Charts extends Activity implements SensorEventListener {
	GraphViewSeries GforceSeries;
	GraphViewSeries SpeedSeries;
	SensorManager sm;
	TextView speed_text;
	GraphView graphView;
	LocationManager locationManager;
	LocationListener locationListener;
	double speed;
	/**
	 * X value given to the next sample in both series; it goes up by one each tick, and Reset sets
	 * it back to 1.
	 */
	int i = 1;
	SharedPreferences prefs;
	int units;
	private final Handler mHandler = new Handler();
	private Runnable mTimer1;
	TextView force_text;
	int updrate;
	int updno;
	Button start, stop, reset;
	GraphView graphView2;
	Sensor accelerometer;
	float x, y, z;
	Boolean isGPSEnabled = false;
	double g = 0;

	public void onSensorChanged(SensorEvent event) {
		x = event.values[0];
		y = event.values[1];
		z = event.values[2];
		// Length of the acceleration vector divided by 9.81 gives acceleration in G. For example,
		// x=3, y=4, z=0 gives 5/9.81 ≈ 0.51 G.
		g = Math.sqrt((x * x + y * y + z * z)) / 9.81;
		force_text.setText("G-Force: " + String.format("%.2f", g) + "G");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charts);

		prefs = getSharedPreferences("speedo", MODE_PRIVATE);
		// Stored seek bar progress. The tick repeats every updrate*500 ms, so the default 1 gives
		// 500 ms.
		updrate = prefs.getInt("updaterate", 1);
		// Stored seek bar progress. Each series keeps at most (1 + updno) * 100 points, so the
		// default 1 keeps 200.
		updno = prefs.getInt("updatesnumber", 1);
		units = prefs.getInt("units", 0);
		speed_text = (TextView) findViewById(R.id.speedT);
		force_text = (TextView) findViewById(R.id.statusT);

		sm = (SensorManager) getSystemService(SENSOR_SERVICE);
		// The linear acceleration sensor reports acceleration with gravity already removed, so a
		// device lying still reads close to 0 G rather than 1 G.
		accelerometer = sm.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);

		GraphViewSeriesStyle SpeedStyle = new GraphViewSeriesStyle();
		SpeedStyle.color = Color.rgb(90, 250, 0);
		SpeedSeries = new GraphViewSeries("Speed curve", SpeedStyle,
				new GraphViewData[] {});
		graphView = new LineGraphView(this, "Speed");
		graphView.addSeries(SpeedSeries);
		graphView.setViewPort(50, 100);
		graphView.setScrollable(true);
		graphView.setScalable(true);
		graphView.getGraphViewStyle().setVerticalLabelsWidth(60);
		graphView.getGraphViewStyle().setNumHorizontalLabels(6);
		LinearLayout layout = (LinearLayout) findViewById(R.id.graph1);
		layout.addView(graphView);

		GraphViewSeriesStyle GforceStyle = new GraphViewSeriesStyle();
		GforceStyle.color = Color.rgb(255, 165, 0);
		GforceSeries = new GraphViewSeries("GForce curve", GforceStyle,
				new GraphViewData[] {});
		graphView2 = new LineGraphView(this, "G-Force");
		graphView2.addSeries(GforceSeries);
		graphView2.setViewPort(50, 100);
		graphView2.setScrollable(true);
		graphView2.setScalable(true);
		graphView2.getGraphViewStyle().setVerticalLabelsWidth(60);
		graphView2.getGraphViewStyle().setNumHorizontalLabels(6);
		LinearLayout layout2 = (LinearLayout) findViewById(R.id.graph2);
		layout2.addView(graphView2);

		start = (Button) findViewById(R.id.button1);
		stop = (Button) findViewById(R.id.button2);
		reset = (Button) findViewById(R.id.button3);

		start.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Runs the first tick at once, and each tick then reposts itself. A tick still
				// queued is removed first, so a second Start keeps a single chain.
				mHandler.removeCallbacks(mTimer1);
				mTimer1.run();
			}
		});
		stop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mHandler.removeCallbacks(mTimer1);
			}
		});
		reset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clears both graphs and restarts x at 1 but leaves the timer alone, so a running
				// chart keeps plotting from x=1.
				GforceSeries.resetData(new GraphViewData[] {});
				SpeedSeries.resetData(new GraphViewData[] {});
				i = 1;
			}
		});
	}

	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mTimer1);
		sm.unregisterListener(this);
		// locationManager is nulled here and fetched again in onResume, so the listener is
		// registered again on every resume.
		locationManager.removeUpdates(locationListener);
		locationManager = null;
		getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	protected void onResume() {
		super.onResume();

		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		sm.registerListener(this, accelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);

		mTimer1 = new Runnable() {
			public void run() {
				// appendData scrolls to the newest point and drops the oldest ones beyond (1 +
				// updno) * 100.
				GforceSeries.appendData(new GraphViewData(i, g), true,
						(1 + updno) * 100);
				SpeedSeries.appendData(new GraphViewData(i, speed), true,
						(1 + updno) * 100);
				i++;
				// Reposts itself, so the chain continues until removeCallbacks runs in Stop, Start
				// or onPause.
				mHandler.postDelayed(this, updrate * 500);
			}
		};

		// Removing the tick right after posting it leaves nothing queued, so no sampling happens
		// until Start is pressed.
		mHandler.postDelayed(mTimer1, 1000);
		mHandler.removeCallbacks(mTimer1);

		locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		locationListener = new LocationListener() {
			@Override
			public void onStatusChanged(String provider, int status,
										Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}

			@Override
			public void onLocationChanged(Location location) {
				if (units == 0) {
					// getSpeed is in metres per second. Multiplying by 3.6 gives kph and by 2.2369
					// gives mph, so 10 m/s shows 36 kph or 22.37 mph.
					speed = location.getSpeed() * 3.6;
					speed_text.setText("Speed: "
							+ String.format("%.2f", speed) + "kph");
				} else {
					speed = location.getSpeed() * 2.2369362920544;
					speed_text.setText("Speed: "
							+ String.format("%.2f", speed) + "mph");
				}
			}
		};
		isGPSEnabled = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		// With GPS off, no listener is registered and speed keeps its last value, starting at 0,
		// which the timer still plots.
		if (isGPSEnabled) {
			speed_text.setText("Status: Acquiring signal");
			locationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 0, 0, locationListener);
		} else {
			speed_text.setText("Status: No GPS signal");
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
