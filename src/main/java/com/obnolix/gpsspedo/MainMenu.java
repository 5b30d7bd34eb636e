/*
 * Launcher activity that wires six image buttons of its layout, by position, to six screens. A
 * click on buttons[n] starts the activity at screens[n].
 */
package com.obnolix.gpsspedo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen: each button opens one of the app's screens.
 */
public class MainMenu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);

		// buttons and screens are parallel arrays and must keep the same length and order, since
		// the loop pairs them by index.
		int[] buttons = { R.id.ImageButton1, R.id.ImageButton2, R.id.ImageButton3,
				R.id.ImageButton4, R.id.imageButton5, R.id.imageButton6 };
		Class<?>[] screens = { ClassicSpedo.class, HUD.class, Charts.class,
				GForce.class, Trip.class, Options.class };
		for (int n = 0; n < buttons.length; n++) {
			// Each Intent is built once here and reused on every click of its button.
			final Intent open = new Intent(this, screens[n]);
			findViewById(buttons[n]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					startActivity(open);
				}
			});
		}
	}
}
