/*
 * Robolectric tests of the trip tracker and its TimerService. The first test starts tracking from
 * the Trip screen, runs the started service and feeds it two GPS fixes while waiting on its
 * Updater thread. It then checks the figures the screen shows, the stop, and that button2 resets
 * everything. The second test starts the service with Trip's static preference fields cleared and
 * checks that it still counts. Both destroy the service and check that its Updater thread ends.
 */
package com.obnolix.gpsspedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class TripTest {

	/** Waits up to five seconds for the service's thread to bring the condition about. */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		// 100 tries 50 ms apart give the five seconds. The final assert fails the test if the
		// condition never held.
		for (int n = 0; n < 100 && !condition.getAsBoolean(); n++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static Thread updater() {
		// Finds the service's thread by type among all live threads. get throws if there is none,
		// so call this only after the service has started.
		return Thread.getAllStackTraces().keySet().stream()
				.filter(TimerService.Updater.class::isInstance).findFirst().get();
	}

	@Test
	public void startTracksTheTripUntilStopped() throws Exception {
		Trip trip = Robolectric.buildActivity(Trip.class).setup().get();
		// The host's part: the phone shows the window, so the chronometer may tick.
		trip.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);

		trip.findViewById(R.id.button1).performClick();
		// Robolectric only records the start. buildService below creates and starts the service
		// from this same intent.
		Intent start = shadowOf(trip).getNextStartedService();
		assertEquals(TimerService.class.getName(), start.getComponent().getClassName());
		ServiceController<TimerService> service = Robolectric.buildService(TimerService.class,
				start).create().startCommand(0, 1);
		Thread updater = updater();

		// Fixes about 100 m apart, each followed by a tick.
		Host.fix(service.get(), 10, 0);
		// Waits for the service's thread to set the static Trip.fromL from the first fix.
		await(() -> Trip.fromL != null);
		Host.fix(service.get(), 10, 0.0009); // 99.5 m north
		// A positive stored distance shows that the second fix was counted.
		await(() -> Host.prefs().getInt("distance", 0) > 0);
		// The chronometer's next tick copies the figures to the views.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		// About 0.1 km, padded to four whole digits and one decimal.
		assertEquals("0000.1", Host.text(trip, R.id.distanceT));
		// 10 m/s is 36 kph, for both the peak and the current speed.
		assertEquals("36", Host.text(trip, R.id.maxSpeedT));
		assertEquals("36", Host.text(trip, R.id.speedT));
		assertEquals("Tracking", Host.text(trip, R.id.statusT));
		assertNotEquals("00:00:00", Host.text(trip, R.id.timeMovingT));

		trip.findViewById(R.id.button1).performClick();
		assertEquals(TimerService.class.getName(),
				shadowOf(trip).getNextStoppedService().getComponent().getClassName());
		service.destroy();
		// The thread must end within five seconds of destroy, or the assert below fails.
		updater.join(5000);
		assertFalse(updater.isAlive());

		trip.findViewById(R.id.button2).performClick();
		// The -1 default shows that the reset wrote distance 0 and did not just drop the key.
		assertEquals(0, Host.prefs().getInt("distance", -1));
		assertEquals("00:00:00", Host.text(trip, R.id.timeT));
		assertEquals("0000.0", Host.text(trip, R.id.distanceT));
		assertFalse(TimerService.isRunning);
	}

	@Test
	public void serviceRestartedWithoutTheScreenKeepsCounting() throws Exception {
		// The system restarts the sticky service in a new process, where Trip was never created.
		Trip.prefs = null;
		Trip.edit = null;
		// With the static fields null, the service has to reach the preferences without Trip.
		ServiceController<TimerService> service = Robolectric.buildService(TimerService.class)
				.create().startCommand(0, 1);
		Thread updater = updater();

		// countUp rising above 0 shows that the service's thread kept counting without the screen.
		await(() -> Host.prefs().getInt("countUp", 0) > 0);

		service.destroy();
		updater.join(5000);
		assertFalse(updater.isAlive());
	}
}
