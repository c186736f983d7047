package ixlavik.hanteng.app.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * A screen that shows one fragment; each subclass names its fragment.
 */
public abstract class FragmentHostActivity extends Activity {

	protected abstract Fragment createFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.replace(android.R.id.content, createFragment()).commit();
		}
	}
}
