/*
 * Shows linear acceleration as a ball moving over a grid, with the current and peak G as text. The
 * sensor listener is registered in onResume and removed in onPause. Each event turns the axes into
 * G values, computes the ball's margins and updates the magnitude and the peak. In landscape the x
 * and y axes swap and the horizontal sign changes. The "gforceaxis" preference picks the device y
 * or z axis for vertical movement.
 */
package com.obnolix.gpsspedo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

public class GForce extends Activity implements SensorEventListener {
    ImageView ball, grid;
    TextView force1, force2, force3;
    private static DecimalFormat REAL_FORMATTER = new DecimalFormat("0.0");
    float z, x, y, gx, gy, gz;
    int ballx, bally;
    /**
     * Highest G seen since this activity was created; resuming does not reset it.
     */
    double record;
    SensorManager sm;
    Sensor accelerometer;
    SharedPreferences prefs;
    int flipY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g_force);

        prefs = getSharedPreferences("speedo", MODE_PRIVATE);
        flipY = prefs.getInt("gforceaxis", 0);

        sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sm.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);

        force1 = (TextView) findViewById(R.id.textGoesHere);
        force2 = (TextView) findViewById(R.id.statusT);
        force3 = (TextView) findViewById(R.id.timeT);

        ball = (ImageView) findViewById(R.id.imageView1);
        grid = (ImageView) findViewById(R.id.imageView2);
    }

    protected void onPause() {
        sm.unregisterListener(this);
        getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    protected void onResume() {
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        sm.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL);
        super.onResume();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        x = event.values[0];
        y = event.values[1];
        z = event.values[2];
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            gx = (float) (x / 9.81);
            gy = (float) (y / 9.81);
            gz = (float) (z / 9.81);

            // The ball's left margin is half the free width times (1 - gx). So 0 G centres it, +1
            // G puts it at the left edge, and -1 G at the right. Larger values move it past the
            // grid. For example, a 400 px grid and a 40 px ball with gx = 0.5 give 180 × 0.5 = 90.
            ballx = (int) ((grid.getWidth() / 2 - ball.getWidth() / 2) * (-gx + 1));
        } else {
            gx = (float) (y / 9.81);
            gy = (float) (x / 9.81);
            gz = (float) (z / 9.81);

            // In landscape the device y axis runs across the screen, and its sign is not inverted.
            ballx = (int) ((grid.getWidth() / 2 - ball.getWidth() / 2) * (gx + 1));
        }

        double g = Math.sqrt((x * x + y * y + z * z)) / 9.81;
        if (record < g)
            record = g;
        force1.setText(REAL_FORMATTER.format(g) + "G");
        force2.setText("(" + REAL_FORMATTER.format(record) + "G)");
        // flipY 0 moves the ball vertically with gy; any other value uses -gz, with the same (1 +
        // value) scaling over the free height.
        if (flipY == 0) {
            bally = (int) ((grid.getHeight() / 2 - ball.getHeight() / 2) * (gy + 1));
        } else {
            bally = (int) ((grid.getHeight() / 2 - ball.getHeight() / 2) * (-gz + 1));
        }
        // Copies the ball's current layout params and changes only its top and left margins, which
        // places it from the layout's top-left corner.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ball.getLayoutParams());
        lp.setMargins(ballx, bally, 0, 0);

        ball.setLayoutParams(lp);
    }
}
