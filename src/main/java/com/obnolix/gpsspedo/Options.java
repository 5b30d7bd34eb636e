/*
 * Settings screen that writes each choice straight to the "speedo" preferences, which the other
 * screens read. Each radio button, seek bar and checkbox commits its value at once through one
 * Editor made in onCreate. onResume reads the stored values again and checks the matching
 * controls. The seek bars show derived figures: 1 + progress for the update rate, and (1 +
 * progress) * 100 for the number of points. A ColorPicker returns the HUD colour through
 * colorChanged.
 */
package com.obnolix.gpsspedo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.obnolix.gpsspedo.ColorPicker.OnColorChangedListener;

public class Options extends Activity implements OnColorChangedListener {
	RadioButton un1, un2, max1, max2, y1, y2;
	int units, maxspeed, gforceaxis;
	SeekBar updrate, updno;
	int updaterate, updatesnumber, runinBG;
	TextView seekprogress1, seekprogress2;
	/**
	 * Static, so it holds the preferences from the latest onCreate, and colorChanged uses it to
	 * write the colour.
	 */
	static SharedPreferences prefs;
	int hudcolor;
	CheckBox runinBGcb;
	Button pickcolor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);

		runinBGcb = (CheckBox) findViewById(R.id.checkBox1);
		seekprogress1 = (TextView) findViewById(R.id.textView10);
		seekprogress2 = (TextView) findViewById(R.id.timeMovingT);
		pickcolor = (Button) findViewById(R.id.button1);
		prefs = getSharedPreferences("speedo", MODE_PRIVATE);
		// Every listener below commits through this one editor, so each change is saved when it is
		// made.
		final Editor edit = prefs.edit();

		// Read here, and the choices again in onResume, which sets the buttons from the stored
		// values.
		units = prefs.getInt("units", 0);
		maxspeed = prefs.getInt("maxspeed", 0);
		hudcolor = prefs.getInt("hudcolor", Color.WHITE);
		updaterate = prefs.getInt("updaterate", 1);
		updatesnumber = prefs.getInt("updatesnumber", 1);
		gforceaxis = prefs.getInt("gforceaxis", 0);
		runinBG = prefs.getInt("runinBG", 0);

		pickcolor.setBackgroundColor(hudcolor);
		un1 = (RadioButton) findViewById(R.id.radio0);
		un2 = (RadioButton) findViewById(R.id.radio1);
		max1 = (RadioButton) findViewById(R.id.radio2);
		max2 = (RadioButton) findViewById(R.id.radio3);
		y1 = (RadioButton) findViewById(R.id.radio5);
		y2 = (RadioButton) findViewById(R.id.radio6);

		un1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				edit.putInt("units", 0);
				edit.commit();
			}
		});

		un2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				edit.putInt("units", 1);
				edit.commit();
			}
		});

		max1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				edit.putInt("maxspeed", 0);
				edit.commit();
			}
		});
		max2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				edit.putInt("maxspeed", 1);
				edit.commit();
			}
		});
		y1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				edit.putInt("gforceaxis", 0);
				edit.commit();
			}
		});
		y2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				edit.putInt("gforceaxis", 1);
				edit.commit();
			}
		});

		updrate = (SeekBar) findViewById(R.id.seekBar1);
		// Progress is set before the listeners are attached, so this first setting does not write
		// back to the preferences.
		updrate.setProgress(updaterate);
		updno = (SeekBar) findViewById(R.id.seekBar2);
		updno.setProgress(updatesnumber);

		seekprogress1.setText(Integer.toString(1 + updaterate));
		// For example, the default updatesnumber of 1 shows "200", the number of points Charts
		// keeps in each series.
		seekprogress2.setText(Integer.toString((1 + updatesnumber) * 100));

		updrate.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				edit.putInt("updaterate", progress);
				edit.commit();
				// Reads back the value just committed, so the label shows progress + 1.
				seekprogress1.setText(String.valueOf(prefs.getInt("updaterate",
						1) + 1));
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		updno.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				edit.putInt("updatesnumber", progress);
				edit.commit();
				seekprogress2
						.setText(String
								.valueOf((prefs.getInt("updatesnumber", 1) + 1) * 100));
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		runinBGcb
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Stored as the int 1 or 0, which onResume maps back to the checkbox
						// state.
						if (isChecked) {
							edit.putInt("runinBG", 1);
							edit.commit();
						} else {
							edit.putInt("runinBG", 0);
							edit.commit();
						}
					}
				});
	}

	protected void onResume() {
		super.onResume();
		units = prefs.getInt("units", 0);
		maxspeed = prefs.getInt("maxspeed", 0);
		gforceaxis = prefs.getInt("gforceaxis", 0);
		runinBG = prefs.getInt("runinBG", 0);
		if (units == 0) {
			un1.setChecked(true);
		} else {
			un2.setChecked(true);
		}
		// Only 0 and 1 check a button; any other stored value leaves both max-speed buttons
		// unchecked.
		if (maxspeed == 0) {
			max1.setChecked(true);
		} else if (maxspeed == 1) {
			max2.setChecked(true);
		}
		if (gforceaxis == 0) {
			y1.setChecked(true);
		} else {
			y2.setChecked(true);
		}
		// When this changes the checkbox state, its listener fires and commits the same value
		// again.
		if(runinBG ==1){
			runinBGcb.setChecked(true);
		}else
		{
			runinBGcb.setChecked(false);
		}
	}

	public void getColor(View v) {
		// The chosen colour comes back through colorChanged, because this activity is passed as
		// the listener.
		new ColorPicker(this, this, Color.WHITE).show();
	}

	public void colorChanged(int color) {
		pickcolor.setBackgroundColor(color);
		// Uses a new editor for this change. HUD reads "hudcolor" only in its onCreate.
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt("hudcolor", color);
		edit.commit();
	}
}
