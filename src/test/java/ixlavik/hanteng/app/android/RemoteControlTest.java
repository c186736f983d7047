/*
 * Presses the air conditioning and window controls and follows each command to its result toast,
 * status text and status image. It also covers the refresh path and the reject and failure paths.
 * Each test signs in its own account, then opens the screen and waits for the vehicle status
 * request that the screen sends when it comes up.
 */
package ixlavik.hanteng.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.ui.CarControlEngineAcActivity;
import ixlavik.hanteng.app.android.ui.CarControlEngineWindowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telematics.TelematicsService;

public class RemoteControlTest extends AppTest {
	private static final String VIN = "LJ8B2C3D0EB800025";

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static int image(Activity screen, int id) {
		// The drawable's resource id shows which status image is displayed, and the tests compare
		// it with R.drawable ids.
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void airConditioningOnThenOff() {
		signIn("air", VIN);
		Activity screen = launch(CarControlEngineAcActivity.class, RequestType.vehicleStatus);

		click(screen, R.id.ac_on_view);
		waitForToast("操作成功");
		assertEquals("开启", text(screen, R.id.ac_txt));
		assertEquals(R.drawable.ac_on, image(screen, R.id.ac_status));
		// An accepted command is polled through the redis status endpoint, the poll type that
		// setVerfyControl gives its run.
		assertNotNull(service.last("/api/vehicles/getCommandStatusRedis"));
		// The latest dialog is the command's progress dialog, retitled once the command has run,
		// and by now it must be closed.
		AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("操作已执行，正读取结果...", shadowOf(progress).getTitle().toString());
		assertFalse(progress.isShowing());

		// Clearing the toast keeps the wait below from being met by the first command's identical
		// toast.
		ShadowToast.reset();
		click(screen, R.id.ac_off_view);
		waitForToast("操作成功");
		assertEquals("关闭", text(screen, R.id.ac_txt));
		assertEquals(R.drawable.ac_off, image(screen, R.id.ac_status));
	}

	@Test
	public void windowsDown() {
		signIn("window", VIN);
		Activity screen = launch(CarControlEngineWindowActivity.class, RequestType.vehicleStatus);

		click(screen, R.id.window_open_view);
		waitForToast("操作成功");
		assertEquals("开启", text(screen, R.id.window_txt));
		assertEquals(R.drawable.window_unlock, image(screen, R.id.window_status));
	}

	@Test
	public void refreshAsksTheVehicleAndDrawsWithoutAResultToast() {
		signIn("refresh", VIN);
		Activity screen = launch(CarControlEngineAcActivity.class, RequestType.vehicleStatus);
		TelematicsService.Received before = service.last("/api/vehicles/status");

		// Refresh polls the plain command status endpoint instead of the redis one and ends
		// without any toast.
		click(screen, R.id.title_refresh);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(screen.getString(R.string.refreshing), shadowOf(dialog).getTitle().toString());
		waitFor("refresh done", () -> !dialog.isShowing());
		// The VIN body on getCanData shows that the refresh asked the vehicle itself.
		assertEquals("{\"vin\":\"" + VIN + "\"}", service.last("/api/vehicles/getCanData").body);
		assertNotNull(service.last("/api/vehicles/getCommandStatus"));
		assertNotSame(before, service.last("/api/vehicles/status"));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRejectedAndAFailedCommandCloseTheDialogWithTheirTexts() throws Exception {
		// A VIN the service refuses, so the command is rejected and the dialog closes with the
		// reject text.
		signIn("nocar", "LJ8B2C3D0EB899999");
		Activity screen = launch(CarControlEngineAcActivity.class, RequestType.vehicleStatus);

		click(screen, R.id.ac_on_view);
		waitForToast(screen.getString(R.string.reject));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// With the service stopped the send fails and the screen shows its failure toast. The
		// service starts again at the same root afterwards.
		withServiceDown(() -> {
			click(screen, R.id.ac_off_view);
			waitForToast("指令失败");
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		});
	}
}
