/*
 * Hosts the fragment that closes sign-up; on recreation the fragment manager restores it instead
 * of adding another.
 */
package ixlavik.hanteng.app.android.ui;

import android.app.Fragment;

import ixlavik.hanteng.app.android.ui.fragment.UserRegistOkFragment;

/**
 * Sign-up done.
 */
public class UserRegistOkActivity extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new UserRegistOkFragment();
	}
}
