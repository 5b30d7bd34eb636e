/*
 * Shows GPS speed on a dial image with a rotating needle, plus a digital readout. onResume reads
 * the unit and dial preferences, picks the dial image and the degrees-per-unit factor, and
 * registers a GPS listener. Each fix converts metres per second to kph or mph, updates the text
 * and turns the needle from its last angle to the new one. onPause removes the GPS updates, and
 * each resume sets the views and listener up again.
 */
package com.obnolix.gpsspedo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.WindowManager.LayoutParams;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public class ClassicSpedo extends Activity {
    ImageView speedo, needle;
    TextView lat, longt, speedK, status;
    Button refresh;
    private static DecimalFormat REAL_FORMATTER = new DecimalFormat("0.0");
    double record, speed;
    double[] coordinate;
    int units, maxspeed;
    float accuracy;
    LocationManager locationManager;
    LocationListener locationListener;
    Boolean isGPSEnabled = false;
    SharedPreferences prefs;
    /**
     * Angle in degrees where the previous fix left the needle; the next rotation starts from here.
     */
    float last_degree = 0;
    /**
     * Degrees of needle rotation per displayed speed unit, set to match the chosen dial image.
     */
    double multiply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classic_spedo);

    }

    protected void onPause() {
        locationManager.removeUpdates(locationListener);
        locationManager = null;
        getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    protected void onResume() {
        prefs = getSharedPreferences("speedo", MODE_PRIVATE);
        units = prefs.getInt("units", 0);
        maxspeed = prefs.getInt("maxspeed", 0);

        speedo = (ImageView) this.findViewById(R.id.imageView1);
        needle = (ImageView) this.findViewById(R.id.imageView2);
        status = (TextView) this.findViewById(R.id.timeT);
        speedK = (TextView) this.findViewById(R.id.textGoesHere);

        // maxspeed 0 uses speedo2 at 1.55 degrees per unit, and any other value uses speedo3 at
        // 1.27. For example, 100 kph turns the needle 155 degrees on the first dial and 127 on the
        // second.
        if (maxspeed == 0) {
            speedo.setImageResource(R.drawable.speedo2);
            multiply = 1.55;
        } else {
            speedo.setImageResource(R.drawable.speedo3);
            multiply = 1.27;
        }

        locationManager = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);

        Typeface font = Typeface.createFromAsset(getAssets(), "digital.ttf");
        speedK.setTypeface(font);

        // Define a listener that responds to location updates
        locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                accuracy = location.getAccuracy();
                // Clears the status text on the first fix that reports a positive accuracy.
                if (accuracy > 0) {
                    status.setText("");
                }

                if (units == 0) {

                    speed = location.getSpeed() * 3.6;
                    speedK.setText(REAL_FORMATTER.format(speed) + " kph");
                    // For example, 20 m/s is 72 kph, and 72 × 1.55 turns the needle to 111.6
                    // degrees.
                    rotate((float) (location.getSpeed() * 3.6 * multiply),
                            last_degree);
                    last_degree = (float) (location.getSpeed() * 3.6 * multiply);
                } else {
                    speed = location.getSpeed() * 2.2369362920544;
                    speedK.setText(REAL_FORMATTER.format(speed) + " mph");
                    rotate((float) (location.getSpeed() * 2.2369362920544
                            * multiply), last_degree);
                    last_degree = (float) (location.getSpeed() * 2.2369362920544 * multiply);
                }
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
        // With GPS off, no listener is registered, so the needle and readout stay as they are.
        if (isGPSEnabled) {
            status.setText("Status: Acquiring signal");
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0, 0, locationListener);
        } else {
            status.setText("Status: No GPS signal");
        }
        // Keeps the screen on while visible; onPause clears the flag.
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
    }

    private void rotate(float degree, float previous_degree) {
        // Rotates about the centre of the needle image, from the previous angle to the new one.
        final RotateAnimation rotateAnim = new RotateAnimation(previous_degree,
                degree, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        // A zero duration makes the needle jump straight to the new angle.
        rotateAnim.setDuration(0);

        // Without fill-after, the needle would return to its drawn position once the animation
        // ends, instead of staying at the new angle.
        rotateAnim.setFillAfter(true);
        needle.startAnimation(rotateAnim);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

}
