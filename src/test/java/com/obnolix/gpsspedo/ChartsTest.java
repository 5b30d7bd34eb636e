/*
 * Robolectric test of the Charts screen. It adds a linear-acceleration sensor before setup, feeds
 * one sensor event and one GPS fix, and checks the readouts. It then checks the sample counter i
 * under Start, Stop and reset. Finally it checks that the screen hears the sensor only while
 * resumed.
 */
package com.obnolix.gpsspedo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

	@Test
	public void samplesSpeedAndForceWhileStarted() {
		ActivityController<Charts> controller = Robolectric.buildActivity(Charts.class);
		// The sensor is added before setup so that it already exists when the screen starts
		// listening during setup.
		Host.addAccelerometer(controller.get());
		Charts charts = controller.setup().get();

		// 4.905 m/s² is half of 9.81, so 0.50G. A fix of 10 m/s is 36 km/h.
		Host.accelerate(charts, 0, 4.905f, 0);
		Host.fix(charts, 10, 0);

		assertEquals("G-Force: 0.50G", Host.text(charts, R.id.statusT));
		assertEquals("Speed: 36.00kph", Host.text(charts, R.id.speedT));

		// The default update rate of 1 samples every 500 ms.
		charts.findViewById(R.id.button1).performClick();
		// Start takes one sample at once, so i is 2 before any time passes.
		assertEquals(2, charts.i);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(3, charts.i);
		// A second Start samples at once and keeps one sample per period.
		charts.findViewById(R.id.button1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// From 3, the second Start adds one sample at once and one more after 500 ms, giving 5. A
		// second running timer would have given 6.
		assertEquals(5, charts.i);

		charts.findViewById(R.id.button2).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// After button2, two seconds pass with no new sample.
		assertEquals(5, charts.i);

		charts.findViewById(R.id.button3).performClick();
		assertEquals(1, charts.i);

		// Paused, the screen stops listening to the sensor, and it listens again on resume.
		controller.pause();
		Host.accelerate(charts, 0, 9.81f, 0);
		// Still 0.50G, because the event sent while paused reaches no listener.
		assertEquals("G-Force: 0.50G", Host.text(charts, R.id.statusT));
		controller.resume();
		Host.accelerate(charts, 0, 9.81f, 0);
		assertEquals("G-Force: 1.00G", Host.text(charts, R.id.statusT));
	}
}
