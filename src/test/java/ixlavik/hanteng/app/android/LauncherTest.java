/*
 * Checks that the package's launch intent targets the sign-in activity, and that launching it sets
 * up the application context and all four sign-in views.
 */
package ixlavik.hanteng.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import ixlavik.hanteng.app.android.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LauncherTest extends AppTest {

	@Test
	public void launcherOpensTheSignInScreen() throws Exception {
		// The launch intent comes from the manifest's launcher entry for this package.
		Intent start = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("ixlavik.hanteng.app.android");
		assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());
		Activity screen = launch(LoginActivity.class, start);
		assertEquals(screen.getApplicationContext(), SRApplication.mContext);
		assertNotNull(screen.findViewById(R.id.titleview));
		assertNotNull(screen.findViewById(R.id.login_username));
		assertNotNull(screen.findViewById(R.id.login_userpass));
		assertNotNull(screen.findViewById(R.id.btn_login));
	}
}
