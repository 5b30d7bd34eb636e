/*
 * Robolectric test that clicks each of the menu's six buttons in turn and checks that the next
 * started activity is the matching screen.
 */
package com.obnolix.gpsspedo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void eachButtonOpensItsScreen() {
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		int[] buttons = { R.id.ImageButton1, R.id.ImageButton2, R.id.ImageButton3,
				R.id.ImageButton4, R.id.imageButton5, R.id.imageButton6 };
		Class<?>[] screens = { ClassicSpedo.class, HUD.class, Charts.class, GForce.class,
				Trip.class, Options.class };
		for (int n = 0; n < buttons.length; n++) {
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// activity started by its own click.
			menu.findViewById(buttons[n]).performClick();
			assertEquals(screens[n].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
