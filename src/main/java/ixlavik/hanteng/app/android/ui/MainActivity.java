/*
 * Shows the home layout and turns each button tap into the start of one vehicle screen; two
 * parallel arrays pair each button id with its screen class.
 */
package ixlavik.hanteng.app.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ixlavik.hanteng.app.android.R;

/**
 * The home that sign-in opens: one button for each vehicle screen.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	private static final int[] BUTTONS = { R.id.home_ac, R.id.home_window, R.id.home_location,
			R.id.home_ems, R.id.home_tcu };
	/**
	 * Must stay the same length and order as BUTTONS: index 2, home_location, opens
	 * CarControlLocationActivity.
	 */
	private static final Class<?>[] SCREENS = { CarControlEngineAcActivity.class,
			CarControlEngineWindowActivity.class, CarControlLocationActivity.class,
			VehicleConditionQueryEmsActivity.class, VehicleConditionQueryTcuActivity.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.titleview).setOnClickListener(this);
		for (int id : BUTTONS) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_back) {
			finish();
		}
		// Scans every button id, so a tap on a view outside BUTTONS starts no screen.
		for (int i = 0; i < BUTTONS.length; i++) {
			if (v.getId() == BUTTONS[i]) {
				startActivity(new Intent(this, SCREENS[i]));
			}
		}
	}
}
