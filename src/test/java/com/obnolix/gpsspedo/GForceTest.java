/*
 * Robolectric test of the G-force meter. Sideways acceleration should move the ball over the grid
 * through its margins and show the current force and the peak. Events should reach the meter only
 * while it is resumed.
 */
package com.obnolix.gpsspedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GForceTest {

	@Test
	public void sidewaysForceMovesBallAndKeepsPeak() {
		ActivityController<GForce> controller = Robolectric.buildActivity(GForce.class);
		Host.addAccelerometer(controller.get());
		GForce meter = controller.setup().get();
		View grid = meter.findViewById(R.id.imageView2);
		View ball = meter.findViewById(R.id.imageView1);
		// The margin checks below need a laid-out grid that is wider than the ball, or the
		// expected offsets would be zero or negative.
		assertTrue(grid.getWidth() > ball.getWidth());

		// 4.905 m/s² along x is half of 9.81, so 0.5G.
		Host.accelerate(meter, 4.905f, 0, 0);

		assertEquals("0.5G", Host.text(meter, R.id.textGoesHere));
		assertEquals("(0.5G)", Host.text(meter, R.id.statusT));
		RelativeLayout.LayoutParams margins = (RelativeLayout.LayoutParams) ball.getLayoutParams();
		// Portrait: 0.5 G along x puts the ball halfway to the left of the centre, 0 G along y
		// centres it vertically.
		assertEquals((int) ((grid.getWidth() / 2 - ball.getWidth() / 2) * 0.5), margins.leftMargin);
		assertEquals(grid.getHeight() / 2 - ball.getHeight() / 2, margins.topMargin);

		Host.accelerate(meter, 0.981f, 0, 0);

		assertEquals("0.1G", Host.text(meter, R.id.textGoesHere));
		// The peak stays at 0.5G, though the current force fell to 0.1G.
		assertEquals("(0.5G)", Host.text(meter, R.id.statusT));

		// Paused, the meter stops listening to the sensor, and it listens again on resume.
		controller.pause();
		Host.accelerate(meter, 9.81f, 0, 0);
		// Still 0.1G, because the event sent while paused finds no listener.
		assertEquals("0.1G", Host.text(meter, R.id.textGoesHere));
		controller.resume();
		Host.accelerate(meter, 9.81f, 0, 0);
		assertEquals("1.0G", Host.text(meter, R.id.textGoesHere));
	}
}
