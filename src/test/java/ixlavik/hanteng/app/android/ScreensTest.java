/*
 * Checks the screens' navigation and one animation helper. The home buttons open the vehicle
 * screens, and the condition screens open their service screens. The location screen asks for the
 * status with the signed-in VIN and closes on back. RotateUtils leaves an image turned by the
 * given angle.
 */
package ixlavik.hanteng.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;

import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.ui.CarControlEngineAcActivity;
import ixlavik.hanteng.app.android.ui.CarControlEngineWindowActivity;
import ixlavik.hanteng.app.android.ui.CarControlLocationActivity;
import ixlavik.hanteng.app.android.ui.CarRepairActivity;
import ixlavik.hanteng.app.android.ui.MainActivity;
import ixlavik.hanteng.app.android.ui.SendToCarActivity;
import ixlavik.hanteng.app.android.ui.VehicleConditionQueryEmsActivity;
import ixlavik.hanteng.app.android.ui.VehicleConditionQueryTcuActivity;
import ixlavik.hanteng.app.android.utils.RotateUtils;

import org.junit.Test;

import telematics.TelematicsService;

public class ScreensTest extends AppTest {
	private static final String VIN = "LJ8B2C3D0EB800017";

	@Test
	public void homeButtonsOpenTheVehicleScreens() {
		// Opened with a null intent and without signing in, so no reply is awaited.
		Activity home = launch(MainActivity.class, (Intent) null);
		click(home, R.id.home_ac);
		// opened takes each started intent off the queue, so every following click is checked on
		// its own.
		opened(home, CarControlEngineAcActivity.class);
		click(home, R.id.home_window);
		opened(home, CarControlEngineWindowActivity.class);
		click(home, R.id.home_location);
		opened(home, CarControlLocationActivity.class);
		click(home, R.id.home_ems);
		opened(home, VehicleConditionQueryEmsActivity.class);
		click(home, R.id.home_tcu);
		opened(home, VehicleConditionQueryTcuActivity.class);
	}

	@Test
	public void conditionScreensOpenTheirServiceScreens() {
		signIn("condition", VIN);
		Activity ems = launch(VehicleConditionQueryEmsActivity.class, RequestType.vehicleStatus);
		click(ems, R.id.service);
		// The intent that the condition screen started is launched for real so the new screen's
		// title can be read.
		assertEquals("发送到车", launch(SendToCarActivity.class,
				opened(ems, SendToCarActivity.class)).getTitle().toString());

		Activity tcu = launch(VehicleConditionQueryTcuActivity.class, RequestType.vehicleStatus);
		click(tcu, R.id.service_tcu);
		assertEquals("维修保养", launch(CarRepairActivity.class,
				opened(tcu, CarRepairActivity.class)).getTitle().toString());
	}

	@Test
	public void locationScreenAsksForTheVehicleStatusAndBackClosesIt() {
		signIn("location", VIN);
		// This is the last status post before the launch, so a different object afterwards proves
		// the screen sent its own request.
		TelematicsService.Received before = service.last("/api/vehicles/status");
		Activity screen = launch(CarControlLocationActivity.class, RequestType.vehicleStatus);
		assertNotSame(before, service.last("/api/vehicles/status"));
		assertEquals("{\"vin\":\"" + VIN + "\"}", service.last("/api/vehicles/status").body);

		click(screen, R.id.title_back);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void rotateLeavesTheImageTurnedToTheAngle() {
		Activity screen = launch(CarControlEngineAcActivity.class, (Intent) null);
		ImageView image = screen.findViewById(R.id.ac_status);
		// The wait holds until the image's current animation is RotateUtils.rotateanimation and
		// that animation has ended.
		RotateUtils.rotate(screen, 90f, image);
		waitFor("both turns", () -> image.getAnimation() == RotateUtils.rotateanimation
				&& image.getAnimation().hasEnded());

		Transformation end = new Transformation();
		image.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), end);
		// The middle of the right edge, in the image's own coordinates, is mapped through the
		// final transform.
		float[] rightEdge = { image.getWidth(), image.getHeight() / 2f };
		end.getMatrix().mapPoints(rightEdge);
		// a quarter turn clockwise about the centre takes it to the middle of the bottom edge
		assertEquals(image.getWidth() / 2f, rightEdge[0], 0.01f);
		assertEquals(image.getHeight(), rightEdge[1], 0.01f);
	}
}
