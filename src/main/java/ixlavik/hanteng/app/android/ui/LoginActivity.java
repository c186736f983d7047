/*
 * Hosts the sign-in fragment as the whole screen; the fragment, not this class, handles sign-in.
 */
package ixlavik.hanteng.app.android.ui;

import android.app.Fragment;

import ixlavik.hanteng.app.android.ui.fragment.LoginFragment;

/**
 * Sign-in, the app's first screen.
 */
public class LoginActivity extends FragmentHostActivity {

	@Override
	protected Fragment createFragment() {
		return new LoginFragment();
	}
}
