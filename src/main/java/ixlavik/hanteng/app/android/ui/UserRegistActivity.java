package ixlavik.hanteng.app.android.ui;

import android.app.Fragment;

import ixlavik.hanteng.app.android.ui.fragment.UserRegistFragment;

/**
 * Sign-up, step one: the phone number and its SMS code.
 */
public class UserRegistActivity extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new UserRegistFragment();
	}
}
