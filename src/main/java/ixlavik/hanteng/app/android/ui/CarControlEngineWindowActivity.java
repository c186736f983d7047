/*
 * Hosts the window control fragment as the whole screen; the home screen's window button starts
 * it.
 */
package ixlavik.hanteng.app.android.ui;

import android.app.Fragment;

import ixlavik.hanteng.app.android.ui.fragment.CarControlEngineWindowFragment;

/**
 * Remote windows.
 */
public class CarControlEngineWindowActivity extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new CarControlEngineWindowFragment();
	}
}
