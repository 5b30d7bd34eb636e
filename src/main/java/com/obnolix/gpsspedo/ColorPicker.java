/*
 * Builds a dialog holding one row of seven buttons, one per colour in COLORS, each filled with its
 * colour. The button whose colour equals initialColor carries a tick. A click passes that button's
 * colour to the listener and then dismisses the dialog, so the listener always runs before the
 * dialog closes.
 */
package com.obnolix.gpsspedo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Dialog that offers a row of colour swatches, the initial colour marked with a tick. Choosing a
 * swatch reports its colour to the listener and closes the dialog.
 */
public class ColorPicker extends Dialog {

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	/**
	 * Swatches appear left to right in this order, so index 1 is red. Reordering changes which
	 * child a caller clicks.
	 */
	private static final int[] COLORS = { Color.WHITE, Color.RED, Color.YELLOW,
			Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA };

	public ColorPicker(Context context, final OnColorChangedListener listener,
			int initialColor) {
		super(context);
		setTitle("HUD colour");
		LinearLayout swatches = new LinearLayout(context);
		for (final int color : COLORS) {
			Button swatch = new Button(context);
			swatch.setBackgroundColor(color);
			// Only an exact match gets the tick. An initialColor that is not in COLORS leaves
			// every swatch without one.
			if (color == initialColor) {
				swatch.setText("\u2713");
			}
			swatch.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listener.colorChanged(color);
					dismiss();
				}
			});
			// A width of 0 with weight 1 splits the row equally among the seven swatches. The
			// height is a fixed 120 pixels.
			swatches.addView(swatch, new LinearLayout.LayoutParams(0, 120, 1));
		}
		setContentView(swatches);
	}
}
