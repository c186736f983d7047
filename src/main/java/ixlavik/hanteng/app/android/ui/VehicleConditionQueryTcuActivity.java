/*
 * Hosts the telematics unit's condition screen by handing the shared fragment host a new condition
 * fragment.
 */
package ixlavik.hanteng.app.android.ui;

import android.app.Fragment;

import ixlavik.hanteng.app.android.ui.fragment.VehicleConditionQueryTcuFragment;

/**
 * The telematics unit's condition.
 */
public class VehicleConditionQueryTcuActivity extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new VehicleConditionQueryTcuFragment();
	}
}
