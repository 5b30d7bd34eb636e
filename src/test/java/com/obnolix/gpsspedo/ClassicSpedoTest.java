/*
 * Robolectric tests of the classic speedometer. A GPS fix should set the digital reading, clear
 * the status line, and end the needle's rotation at an angle proportional to speed. The unit and
 * the dial are taken from stored preferences.
 */
package com.obnolix.gpsspedo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassicSpedoTest {

	/** The angle at which the needle's animation ends. */
	private static double needleAngle(ClassicSpedo spedo) {
		Animation turn = spedo.findViewById(R.id.imageView2).getAnimation();
		Transformation end = new Transformation();
		// initialize must run before getTransformation. Asking at Long.MAX_VALUE gives the
		// animation's end state.
		turn.initialize(100, 100, 100, 100);
		turn.getTransformation(Long.MAX_VALUE, end);
		float[] m = new float[9];
		end.getMatrix().getValues(m);
		// For a rotation the matrix holds the sine at MSKEW_Y and the cosine at MSCALE_X, so atan2
		// yields the angle. For example, a 90° turn gives atan2(1, 0).
		return Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
	}

	@Test
	public void kphFixShowsDigitsAndTurnsNeedle() {
		ClassicSpedo spedo = Robolectric.buildActivity(ClassicSpedo.class).setup().get();
		assertEquals("Status: Acquiring signal", Host.text(spedo, R.id.timeT));

		Host.fix(spedo, 10, 0);

		assertEquals("36.0 kph", Host.text(spedo, R.id.textGoesHere));
		assertEquals("", Host.text(spedo, R.id.timeT));
		// 36 kph at 1.55° per kph is 55.8°.
		assertEquals(36 * 1.55, needleAngle(spedo), 0.01);
	}

	@Test
	public void mphOnTheLargerDial() {
		// units 1 selects mph, and maxspeed 1 selects the speedo3 dial with 1.27° per mph.
		Host.prefs().edit().putInt("units", 1).putInt("maxspeed", 1).commit();
		ClassicSpedo spedo = Robolectric.buildActivity(ClassicSpedo.class).setup().get();

		Host.fix(spedo, 10, 0);

		assertEquals("22.4 mph", Host.text(spedo, R.id.textGoesHere));
		ImageView dial = spedo.findViewById(R.id.imageView1);
		assertEquals(R.drawable.speedo3, shadowOf(dial.getDrawable()).getCreatedFromResId());
		// 10 m/s is about 22.37 mph, which at 1.27° each is about 28.4°.
		assertEquals(10 * 2.2369362920544 * 1.27, needleAngle(spedo), 0.01);
	}

	@Test
	public void noGpsSaysSo() {
		// GPS is switched off before setup so that the screen starts without a provider.
		Host.gpsOff();
		ClassicSpedo spedo = Robolectric.buildActivity(ClassicSpedo.class).setup().get();
		assertEquals("Status: No GPS signal", Host.text(spedo, R.id.timeT));
	}
}
