/*
 * Robolectric tests of the options screen. Each control writes its preference as soon as it
 * changes, and the colour button opens a ColorPicker whose pick is stored and shown. A stored
 * choice still shows after the screen is covered and resumed.
 */
package com.obnolix.gpsspedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	@Test
	public void eachChangeIsStoredAtOnce() {
		Options options = Robolectric.buildActivity(Options.class).setup().get();

		options.findViewById(R.id.radio1).performClick();
		// radio1 stores units as 1. The default 0 would fail this check if nothing had been
		// written.
		assertEquals(1, Host.prefs().getInt("units", 0));

		((SeekBar) options.findViewById(R.id.seekBar1)).setProgress(3);
		assertEquals(3, Host.prefs().getInt("updaterate", 1));
		// The label shows one more than the stored rate, so progress 3 is shown as 4.
		assertEquals("4", Host.text(options, R.id.textView10));

		options.findViewById(R.id.button1).performClick();
		// This is the dialog shown most recently, which the click on button1 just opened.
		Dialog picker = ShadowDialog.getLatestDialog();
		assertEquals(ColorPicker.class, picker.getClass());
		// ColorPicker sets its row as the content view, so the row is the first child of
		// android.R.id.content.
		ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content))
				.getChildAt(0);
		// The second swatch is red.
		swatches.getChildAt(1).performClick();

		// White is the default here, so red can only come from the stored pick.
		assertEquals(Color.RED, Host.prefs().getInt("hudcolor", Color.WHITE));
		// button1's background takes the chosen colour.
		assertEquals(Color.RED,
				((ColorDrawable) options.findViewById(R.id.button1).getBackground()).getColor());
		// The swatch click also closed the picker.
		assertFalse(picker.isShowing());
	}

	@Test
	public void returningShowsAndKeepsTheStoredChoice() {
		ActivityController<Options> controller = Robolectric.buildActivity(Options.class).setup();
		CheckBox background = (CheckBox) controller.get().findViewById(R.id.checkBox1);
		// The click checks the box and stores runinBG as 1.
		background.performClick();

		// Another screen covers Options and is closed again, so only onResume runs.
		controller.pause().stop().restart().start().resume();

		// Both the view and the stored value must still say checked after the resume.
		assertTrue(background.isChecked());
		assertEquals(1, Host.prefs().getInt("runinBG", 0));
	}
}
