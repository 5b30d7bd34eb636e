/*
 * Shows GPS speed as large digital text, tinted with the "hudcolor" preference and locked to
 * landscape. onCreate reads the units and colour once and sets the conversion factor, so later
 * changes in Options show only when this activity is created again. onResume registers a GPS
 * listener that writes speed × multiply, and onPause removes it.
 */
package com.obnolix.gpsspedo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import java.text.DecimalFormat;

public class HUD extends Activity {

    TextView speed_text;
    LocationManager locationManager;
    LocationListener locationListener;
    Boolean isGPSEnabled = false;
    double speed = 0;
    SharedPreferences prefs;
    int units, hudcolor;
    /**
     * Shows at most one decimal and drops a zero fraction, so 36.0 shows as "36" and 22.37 as
     * "22.4".
     */
    private static DecimalFormat REAL_FORMATTER = new DecimalFormat("#.#");
    double multiply;
    TextView status_text, unit;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hud);

        prefs = getSharedPreferences("speedo", MODE_PRIVATE);
        hudcolor = prefs.getInt("hudcolor", Color.WHITE);
        units = prefs.getInt("units", 0);

        speed_text = (TextView) findViewById(R.id.speedT);
        speed_text.setTextColor(hudcolor);
        status_text = (TextView) findViewById(R.id.statusT);
        status_text.setTextColor(hudcolor);
        unit = (TextView) findViewById(R.id.MirroredTextView01);
        unit.setTextColor(hudcolor);

        Typeface font = Typeface.createFromAsset(getAssets(), "DS-DIGIB.TTF");
        speed_text.setTypeface(font);
        unit.setTypeface(font);

        // Factor from metres per second to the chosen unit: 3.6 for kph or 2.2369362920544 for
        // mph.
        if (units == 0) {
            multiply = 3.6;
            unit.setText("KPH");
        } else {
            multiply = 2.2369362920544;
            unit.setText("MPH");
            // set text to MPH
        }
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    protected void onPause() {
        super.onPause();
        // The manager is dropped here and fetched again in onResume along with a new listener.
        locationManager.removeUpdates(locationListener);
        locationManager = null;
        getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void onResume() {
        super.onResume();
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);

        locationManager = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);
        // Define a listener that responds to location updates
        locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                speed = location.getSpeed() * multiply;
                speed_text.setText(REAL_FORMATTER.format(speed));
                // Clears the status line on the first fix.
                status_text.setText("");
            }

            public void onStatusChanged(String provider, int status,
                                        Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };

        isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // With GPS off, no listener is registered and the speed text stays as it is.
        if (isGPSEnabled) {
            status_text.setText("Status: Acquiring signal");
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0, 0, locationListener);
        } else {
            status_text.setText("Status: No GPS signal");
        }
    }
}
