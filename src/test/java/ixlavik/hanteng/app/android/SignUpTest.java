package ixlavik.hanteng.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.ui.CarControlEngineAcActivity;
import ixlavik.hanteng.app.android.ui.LoginActivity;
import ixlavik.hanteng.app.android.ui.MainActivity;
import ixlavik.hanteng.app.android.ui.UserRegistActivity;
import ixlavik.hanteng.app.android.ui.UserRegistOkActivity;
import ixlavik.hanteng.app.android.ui.UserRegistThreeActivity;
import ixlavik.hanteng.app.android.ui.UserRegistTwoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telematics.TelematicsService;

public class SignUpTest extends AppTest {
	private static final String VIN = "LJ8B2C3D0EB800033";

	/** From the sign-in screen's "注册" through step one, with the code that the stand-in sent. */
	private Activity enterPhoneAndCode(String phone, boolean rightCode) {
		Activity login = launch(LoginActivity.class, (Intent) null);
		click(login, R.id.btn_register);
		Activity screen = launch(UserRegistActivity.class, opened(login, UserRegistActivity.class));
		type(screen, R.id.register_phonenum, phone);
		click(screen, R.id.btn_register_getverfynum);
		waitForToast("短信验证码发送成功");
		type(screen, R.id.register_verfiynum, service.smsCode(phone) + (rightCode ? "" : "1"));
		click(screen, R.id.btn_register_next);
		return screen;
	}

	/**
	 * Clicks one button of the newest AlertDialog, then idles the main looper so the click's
	 * handlers run before the caller asserts anything.
	 */
	private static void answerPopup(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void signUpFromPhoneToDoneThenSignIn() {
		Activity one = enterPhoneAndCode("13900000001", true);
		Activity two = launch(UserRegistTwoActivity.class, opened(one, UserRegistTwoActivity.class));
		type(two, R.id.login_username, "王五");
		type(two, R.id.register_idcard, "440101197803035678");
		type(two, R.id.register_vin, VIN);
		click(two, R.id.btn_register_next);
		Intent toThree = opened(two, UserRegistThreeActivity.class);
		assertEquals(VIN, toThree.getStringExtra("vin"));
		assertEquals("1", toThree.getStringExtra("flaglogin"));

		Activity three = launch(UserRegistThreeActivity.class, toThree);
		type(three, R.id.et_username, "wangwu");
		type(three, R.id.et_userpass, "pass1");
		type(three, R.id.et_userpass_confirm, "pass1");
		type(three, R.id.et_pin, "8888");
		TelematicsService.Received before = service.last("/api/register/customerRegister");
		click(three, R.id.btn_register_next);
		// Declining the confirmation closes the dialog, and the unchanged last register request
		// shows nothing was sent.
		answerPopup(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertSame(before, service.last("/api/register/customerRegister"));
		click(three, R.id.btn_register_next);
		answerPopup(DialogInterface.BUTTON_POSITIVE);
		Activity done = launch(UserRegistOkActivity.class, opened(three, UserRegistOkActivity.class));
		click(done, R.id.btn_register_next);
		// The done screen leads back to sign-in, where the account just created must now log in.
		Activity login = launch(LoginActivity.class, opened(done, LoginActivity.class));

		type(login, R.id.login_username, "wangwu");
		type(login, R.id.login_userpass, "pass1");
		click(login, R.id.btn_login);
		waitForToast("登录成功");
		opened(login, MainActivity.class);
		launch(CarControlEngineAcActivity.class, RequestType.vehicleStatus);
		TelematicsService.Received status = service.last("/api/vehicles/status");
		assertEquals("{\"vin\":\"" + VIN + "\"}", status.body);
		// The token the app stored after login must be the one sent on the status request.
		assertEquals(store().getStrToken(), status.token);
	}

	@Test
	public void stepThreeRefusalsOpenNothing() {
		signIn("zhaoliu", VIN);
		// Only "vin" is set here, with no "flaglogin" extra unlike the step-two intent.
		Intent toThree = new Intent().putExtra("vin", VIN);
		Activity three = launch(UserRegistThreeActivity.class, toThree);
		type(three, R.id.et_username, "zhaoliu");
		type(three, R.id.et_userpass, "pass1");
		type(three, R.id.et_userpass_confirm, "pass2");
		type(three, R.id.et_pin, "8888");
		TelematicsService.Received before = service.last("/api/register/customerRegister");
		click(three, R.id.btn_register_next);
		// Even after the popup is confirmed, mismatched passwords stop at the toast, and no
		// register request is made.
		answerPopup(DialogInterface.BUTTON_POSITIVE);
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		assertSame(before, service.last("/api/register/customerRegister"));

		type(three, R.id.et_userpass_confirm, "pass1");
		click(three, R.id.btn_register_next);
		answerPopup(DialogInterface.BUTTON_POSITIVE);
		waitForToast("用户名已被注册");
		assertNull(shadowOf(three).getNextStartedActivity());
	}

	@Test
	public void anUnreachableServiceShowsTheServerError() throws Exception {
		// The server_error string is the toast expected when the code request cannot reach the
		// service.
		withServiceDown(() -> {
			Activity screen = launch(UserRegistActivity.class, (Intent) null);
			type(screen, R.id.register_phonenum, "13900000004");
			click(screen, R.id.btn_register_getverfynum);
			waitForToast(screen.getString(R.string.server_error));
		});
	}

	@Test
	public void stepOneChecksSendNothing() {
		Activity screen = launch(UserRegistActivity.class, (Intent) null);
		TelematicsService.Received before = service.last("/api/register/sendValidCode");
		click(screen, R.id.btn_register_getverfynum);
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		// Ten digits, one short of a mobile number, so the format check refuses it.
		type(screen, R.id.register_phonenum, "1390000000");
		click(screen, R.id.btn_register_getverfynum);
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.register_phonenum, "13900000002");
		// The phone number is now valid, so "next" fails only because the code field is empty.
		click(screen, R.id.btn_register_next);
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		ConnectivityManager network = (ConnectivityManager) screen
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the app reports no connection instead of sending.
		shadowOf(network).setActiveNetworkInfo(null);
		click(screen, R.id.btn_register_getverfynum);
		assertEquals("请检查您的网络是否连接", ShadowToast.getTextOfLatestToast());
		waitFor("quiet", () -> true);
		// None of the checks above sent a code request, and no dialog was ever shown.
		assertSame(before, service.last("/api/register/sendValidCode"));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aWrongCodeShowsTheServicesReason() {
		Activity screen = enterPhoneAndCode("13900000003", false);
		waitForToast("验证码错误");
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void aRefusedSignInShowsTheServicesReason() {
		Activity screen = launch(LoginActivity.class, (Intent) null);
		type(screen, R.id.login_username, "nobody");
		type(screen, R.id.login_userpass, "wrong");
		click(screen, R.id.btn_login);
		waitForToast("用户名或密码错误");
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
