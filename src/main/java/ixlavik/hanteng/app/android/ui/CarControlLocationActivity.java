/*
 * Hosts the location fragment as the whole screen; the home screen's location button starts it.
 */
package ixlavik.hanteng.app.android.ui;

import android.app.Fragment;

import ixlavik.hanteng.app.android.ui.fragment.CarControlLocationFragment;

/**
 * The vehicle's location.
 */
public class CarControlLocationActivity extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new CarControlLocationFragment();
	}
}
