/*
 * Drives RealUserRequestEntry against the running telematics service and checks what the service
 * receives. It covers each sender's endpoint and JSON body, the headers taken from the login
 * reply, senders that send nothing when the stored sign-in lacks the user, and the failure model
 * when the service is down. Each check waits for the reply through the data store before reading
 * what the service last recorded.
 */
package ixlavik.hanteng.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.model.response.ResponseBaseModel;
import ixlavik.hanteng.app.android.service.DataStore;
import ixlavik.hanteng.app.android.service.RealUserRequestEntry;
import ixlavik.hanteng.app.android.service.RequestEntryIF;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import telematics.TelematicsService;

public class NetworkTest extends AppTest {
	private static final String VIN = "LJ8B2C3D0EB800017";
	private final RequestEntryIF entry = new RealUserRequestEntry();

	/**
	 * Waiting for the reply of that type first means the post has been recorded before its last
	 * body for the path is compared verbatim, field order included.
	 */
	private void expectPosted(RequestType type, Runnable send, String path, String body) {
		reply(type, send);
		assertEquals(body, service.last(path).body);
	}

	@Test
	public void sendersPostTheirBodiesToTheirEndpoints() throws Exception {
		signIn("sender", VIN);
		// Vehicle requests carry the stored sign-in's VIN as their first field.
		String vin = "\"vin\":\"" + VIN + "\"";
		String userId = store().getVehicleUserInfo().getUserInfo().getUserId();
		expectPosted(RequestType.doorLock, entry::sendDoorLockRequest,
				"/api/vehicles/lock", "{" + vin + "}");
		expectPosted(RequestType.vehiclesPosition, entry::sendGetVehiclePositonRequest,
				"/api/vehicles/position", "{" + vin + "}");
		expectPosted(RequestType.sendToCar,
				() -> entry.sendPoiToCarRequest("家", "人民路1号", "13800000000", "22.5", "113.9",
						"2026-12-16 10:00:00"),
				"/api/vehicles/sendToCar", "{" + vin + ",\"name\":\"家\",\"address\":\"人民路1号\","
						+ "\"phone\":\"13800000000\",\"latitude\":\"22.5\",\"longitude\":\"113.9\","
						+ "\"creattime\":\"2026-12-16 10:00:00\"}");
		// The message id goes out as a string although it is given as a number, while the
		// maintenance interval time and the ids below stay numbers.
		expectPosted(RequestType.openMessage, () -> entry.sendOpenMsgRequest(42),
				"/api/vehicles/openMessage", "{\"messageId\":\"42\"}");
		expectPosted(RequestType.addOrUpdateMaintenance,
				() -> entry.sendAddOrUpdateMaintenance("5000", 6, "10230", "2026-06-01", 1),
				"/api/vehicles/addOrUpdateMaintenance", "{" + vin + ",\"intervalMileage\":\"5000\","
						+ "\"intervalTime\":6,\"lastMileage\":\"10230\",\"lastTime\":\"2026-06-01\",\"id\":1}");
		expectPosted(RequestType.addShopToMy4S, () -> entry.sendAddMy4s(10),
				"/api/vehicles/addShopToMy4S", "{" + vin + ",\"id\":10}");
		expectPosted(RequestType.deleteTrip, () -> entry.sendTripDelRequest(7, "2026-12-01 08:00:00"),
				"/api/vehicles/trips/delete", "{" + vin + ",\"tripId\":7,\"startTime\":\"2026-12-01 08:00:00\"}");
		expectPosted(RequestType.updatePassword, () -> entry.sendUpdatePasswordRequest("old", "new"),
				"/api/users/newpwd", "{\"userId\":\"" + userId + "\",\"oldPassword\":\"old\",\"newPassword\":\"new\"}");
		expectPosted(RequestType.testCustomerInfo,
				() -> entry.sendTestCustomerInfoRequest("张三", "110101199001011234", VIN, "13800000000"),
				"/api/register/testCustomerInfo", "{\"phone\":\"13800000000\",\"userName\":\"张三\","
						+ vin + ",\"idCard\":\"110101199001011234\"}");
		// The app type is sent as the string 1 beside the version.
		expectPosted(RequestType.upgradeapp, () -> entry.sendUpGradeAppRequese("2.0"),
				"/api/users/appversion", "{\"appType\":\"1\",\"version\":\"2.0\"}");

		// each reply is added to result.txt: the door lock's is still there after ten more
		String log = new String(Files.readAllBytes(new File(SRApplication.mContext.getFilesDir(),
				"result.txt").toPath()), StandardCharsets.UTF_8);
		// The separator count shows that replies were appended to the file, not written over one
		// by one.
		assertTrue(log.contains("customerServiceId"));
		assertTrue(log.split(" ------").length > 10);
	}

	@Test
	public void onlyTheLoginRepliesHeadersAreStoredAndSentOn() {
		signIn("headers", VIN);
		DataStore store = store();
		String token = store.getStrToken();
		// The stored user id is the one from the login payload.
		assertEquals(store.getVehicleUserInfo().getUserInfo().getUserId(), store.getStrUserId());

		// the authenticate reply carries a new Token header too
		reply(RequestType.authenticate, entry::sendGetAuthenticate);
		// The authenticate reply's new token is kept in its own response object, while the stored
		// token stays the login's.
		assertNotEquals(token, store.getAuthenticateResponse().getToken());
		assertEquals(token, store.getStrToken());

		// A later request still carries the login's token and user id as headers, as the service
		// records them.
		reply(RequestType.vehicleStatus, entry::sendGetVehicleStatusRequest);
		TelematicsService.Received sent = service.last("/api/vehicles/status");
		assertEquals(token, sent.token);
		assertEquals(store.getStrUserId(), sent.userId);
	}

	@Test
	public void sendersThatNeedTheUserSendNothingWithoutIt() {
		// a stored sign-in whose payload holds the vehicle but not the user
		JsonObject login = new JsonObject();
		// The payload is JSON text inside the base model, as in a real login reply.
		login.addProperty("payload", "{\"vehicleInfo\":{\"vin\":\"" + VIN + "\"}}");
		store().onRequstFinished(RequestType.login, new Gson().fromJson(login, ResponseBaseModel.class));
		// These are the last posts before the sends. If nothing new is posted, the same objects
		// are still last and assertSame holds.
		TelematicsService.Received authenticate = service.last("/api/vehicles/authenticate");
		TelematicsService.Received update = service.last("/api/vehicles/update");
		entry.sendGetAuthenticate();
		entry.sendUpdateUserVehicleInfo("13800000000", "粤B12345");
		// Waiting for a later reply gives the two earlier sends time to have posted, had they sent
		// anything.
		reply(RequestType.vehicleStatus, entry::sendGetVehicleStatusRequest);
		assertSame(authenticate, service.last("/api/vehicles/authenticate"));
		assertSame(update, service.last("/api/vehicles/update"));
	}

	@Test
	public void requestToAnUnreachableRootEndsInTheFailureModel() throws Exception {
		withServiceDown(() -> {
			DataStore.TransferData got = reply(RequestType.sendValidCode,
					() -> entry.sendValidCodeRequest("13800000000"));
			// An unreachable root yields a model with code -3 and the server_error string rather
			// than an exception.
			assertEquals(-3, got.model.getCode());
			assertEquals(SRApplication.mContext.getString(R.string.server_error),
					got.model.getMessage());
		});
	}
}
