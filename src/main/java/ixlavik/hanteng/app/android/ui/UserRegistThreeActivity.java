package ixlavik.hanteng.app.android.ui;

import android.app.Fragment;

import ixlavik.hanteng.app.android.ui.fragment.UserRegistFourFragment;

/**
 * Sign-up, last step: the account's user name, password and PIN.
 */
public class UserRegistThreeActivity extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new UserRegistFourFragment();
	}
}
