/*
 * Hosts the engine management condition fragment as the whole screen; the home screen's ems button
 * starts it.
 */
package ixlavik.hanteng.app.android.ui;

import android.app.Fragment;

import ixlavik.hanteng.app.android.ui.fragment.VehicleConditionQueryEmsFragment;

/**
 * The engine management system's condition.
 */
public class VehicleConditionQueryEmsActivity extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new VehicleConditionQueryEmsFragment();
	}
}
