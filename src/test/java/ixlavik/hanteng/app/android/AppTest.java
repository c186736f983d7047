package ixlavik.hanteng.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.network.NetworkManager;
import ixlavik.hanteng.app.android.service.DataStore;
import ixlavik.hanteng.app.android.service.RealUserRequestEntry;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import telematics.TelematicsService;

/**
 * Runs the app against the telematics stand-in, started once on a free port; closes each
 * test's screens, since the data store that they observe lives on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static TelematicsService service;
	private final List<ActivityController<?>> screens = new ArrayList<>();

	@Before
	public void startService() throws Exception {
		if (service == null) {
			service = TelematicsService.open(0);
			System.setProperty("telematics.root", service.url());
		}
	}

	@After
	public void closeScreens() {
		for (ActivityController<?> screen : screens) {
			screen.pause().stop().destroy();
		}
	}

	protected static DataStore store() {
		return NetworkManager.getInstance().getDataStore();
	}

	/** Runs the Android main loop, in steps of its clock, until done or ten seconds pass. */
	protected static void waitFor(String what, BooleanSupplier done) {
		long deadline = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				fail("no " + what);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static void waitForToast(String text) {
		waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Does what sends a request, and waits until every observer has had the reply. */
	protected static DataStore.TransferData reply(RequestType type, Runnable send) {
		List<DataStore.TransferData> got = new ArrayList<>();
		Observer observer = (store, data) -> {
			if (((DataStore.TransferData) data).type == type) {
				got.add((DataStore.TransferData) data);
			}
		};
		store().addObserver(observer);
		try {
			send.run();
			waitFor("reply to " + type, () -> !got.isEmpty());
		} finally {
			store().deleteObserver(observer);
		}
		return got.get(0);
	}

	/** Makes the account (unless it exists) and signs in with it. */
	protected static void signIn(String loginName, String vin) {
		RealUserRequestEntry entry = new RealUserRequestEntry();
		reply(RequestType.customerRegister,
				() -> entry.sendCustomerRegisterRequest(vin, loginName, "secret", "1234"));
		reply(RequestType.login, () -> entry.sendLoginRequest(loginName, "secret"));
	}

	/** Runs with the service stopped, then starts it again at the same root. */
	protected static void withServiceDown(Runnable run) throws Exception {
		int port = URI.create(service.url()).getPort();
		service.stop();
		try {
			run.run();
		} finally {
			service = TelematicsService.open(port);
		}
	}

	protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		screens.add(controller);
		return controller.get();
	}

	/** Opens the screen and waits for the reply to the request it sends when it comes up. */
	protected <T extends Activity> T launch(Class<T> screen, RequestType sent) {
		List<T> opened = new ArrayList<>();
		reply(sent, () -> opened.add(launch(screen, (Intent) null)));
		return opened.get(0);
	}

	protected static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Waits for the screen to open another, and checks which one it is. */
	protected static Intent opened(Activity screen, Class<? extends Activity> expected) {
		waitFor("screen opened", () -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertNotNull("nothing opened", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
