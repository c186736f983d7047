package ixlavik.hanteng.app.android.ui;

import android.app.Fragment;

import ixlavik.hanteng.app.android.ui.fragment.UserRegistTwoFragment;

/**
 * Sign-up, step two: the owner's name, ID card and VIN.
 */
public class UserRegistTwoActivity extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new UserRegistTwoFragment();
	}
}
