/*
 * Hosts the air conditioning fragment as the screen's whole content; the home screen's AC button
 * opens it.
 */
package ixlavik.hanteng.app.android.ui;

import android.app.Fragment;

import ixlavik.hanteng.app.android.ui.fragment.CarControlEngineAcFragment;

/**
 * Remote air conditioning.
 */
public class CarControlEngineAcActivity extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new CarControlEngineAcFragment();
	}
}
