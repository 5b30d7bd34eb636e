/*
 * Robolectric tests of the HUD screen. A fix should show the speed as 36 in kph or 22.4 in mph,
 * with the unit label, and clear the status. Both speed and unit use the stored HUD colour.
 */
package com.obnolix.gpsspedo;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HUDTest {

	@Test
	public void kphFixInTheHudColour() {
		// The colour is stored before setup so that the screen starts with it.
		Host.prefs().edit().putInt("hudcolor", Color.GREEN).commit();
		HUD hud = Robolectric.buildActivity(HUD.class).setup().get();
		TextView speed = hud.findViewById(R.id.speedT);
		TextView unit = hud.findViewById(R.id.MirroredTextView01);
		TextView status = hud.findViewById(R.id.statusT);
		assertEquals("Status: Acquiring signal", status.getText().toString());

		Host.fix(hud, 10, 0);

		// 10 m/s is 36 kph.
		assertEquals("36", speed.getText().toString());
		assertEquals("KPH", unit.getText().toString());
		assertEquals("", status.getText().toString());
		assertEquals(Color.GREEN, speed.getCurrentTextColor());
		assertEquals(Color.GREEN, unit.getCurrentTextColor());
	}

	@Test
	public void mphFix() {
		Host.prefs().edit().putInt("units", 1).commit();
		HUD hud = Robolectric.buildActivity(HUD.class).setup().get();

		Host.fix(hud, 10, 0);

		// 10 m/s is about 22.37 mph, shown as 22.4.
		assertEquals("22.4", Host.text(hud, R.id.speedT));
		assertEquals("MPH", Host.text(hud, R.id.MirroredTextView01));
	}

	@Test
	public void noGpsSaysSo() {
		// GPS is off before setup, so the screen reports no signal instead of acquiring.
		Host.gpsOff();
		HUD hud = Robolectric.buildActivity(HUD.class).setup().get();
		assertEquals("Status: No GPS signal", Host.text(hud, R.id.statusT));
	}
}
