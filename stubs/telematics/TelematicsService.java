/*
 * Stand-in for the telematics service that the app talks to (the real one sends commands to the
 * cars and SMS codes to the phones, and cannot be had here). It keeps a few vehicles, and the
 * accounts that sign-up makes, in memory; answers every endpoint of the app's URLMapping at the
 * same path; and prints each request (path and body) on its output. Endpoints that no screen
 * reads answer OK. Replies take the form the app reads: {"code", "message", "payload"}, the
 * payload being JSON text whose "ServiceStatus" holds "status" and "failureDescription".
 * NanoHTTPD serves it, as it sends header names as written ("UserId").
 */
package telematics;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class TelematicsService extends NanoHTTPD {
	/** What a command's poll answers, poll after poll; the last one stays. */
	private static final String[] EXECUTION = { "WAITING", "WORKING", "EXECUTED" };

	static class Vehicle {
		final String owner;
		final String idCard;
		boolean airOn;
		boolean windowsOpen;
		String airTime = "";
		String windowTime = "";
		/** The result of the last command of each kind that the status reports. */
		final Map<String, Integer> controlStatus = new LinkedHashMap<>();

		Vehicle(String owner, String idCard) {
			this.owner = owner;
			this.idCard = idCard;
		}
	}

	static class Account {
		final String passWord;
		final String vin;
		final String userId;

		Account(String passWord, String vin, String userId) {
			this.passWord = passWord;
			this.vin = vin;
			this.userId = userId;
		}
	}

	/** One request as it arrived. */
	public static class Received {
		public final String path;
		public final String body;
		public final String token;
		public final String userId;

		Received(String path, String body, String token, String userId) {
			this.path = path;
			this.body = body;
			this.token = token;
			this.userId = userId;
		}
	}

	private final Map<String, Vehicle> vehicles = new HashMap<>();
	private final Map<String, Account> accounts = new HashMap<>();
	private final Map<String, String> smsCodes = new HashMap<>();
	/** Polls answered so far for each customer-service id. */
	private final Map<String, Integer> polls = new HashMap<>();
	private final List<Received> received = new ArrayList<>();
	private final Random random = new Random();
	private int nextId = 1;

	private TelematicsService(int port) {
		super("127.0.0.1", port);
		vehicles.put("LJ8B2C3D0EB800017", new Vehicle("张三", "110101199001011234"));
		vehicles.put("LJ8B2C3D0EB800025", new Vehicle("李四", "310101198502023456"));
		vehicles.put("LJ8B2C3D0EB800033", new Vehicle("王五", "440101197803035678"));
	}

	/** Serves on 127.0.0.1 at the port, or at a free one for 0; the app's root is url(). */
	public static TelematicsService open(int port) throws IOException {
		TelematicsService service = new TelematicsService(port);
		service.start();
		return service;
	}

	public String url() {
		return "http://127.0.0.1:" + getListeningPort();
	}

	/** The last request to the path, or null. */
	public synchronized Received last(String path) {
		for (int i = received.size() - 1; i >= 0; i--) {
			if (received.get(i).path.equals(path)) {
				return received.get(i);
			}
		}
		return null;
	}

	/** The SMS code last sent to the phone. */
	public synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** Replies go out plain, with their length. */
	@Override
	protected boolean useGzipWhenAccepted(Response response) {
		return false;
	}

	@Override
	public Response serve(IHTTPSession session) {
		try {
			byte[] body = new byte[Integer.parseInt(session.getHeaders().get("content-length"))];
			new DataInputStream(session.getInputStream()).readFully(body);
			return answer(session, new String(body, StandardCharsets.UTF_8));
		} catch (IOException | RuntimeException e) {
			return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.toString());
		}
	}

	private synchronized Response answer(IHTTPSession session, String body) {
		String path = session.getUri();
		System.out.println("telematics stand-in: " + path + " " + body);
		received.add(new Received(path, body, session.getHeaders().get("token"),
				session.getHeaders().get("userid")));
		Map<String, String> headers = new LinkedHashMap<>();
		JsonObject request = JsonParser.parseString(body).getAsJsonObject();
		String vin = field(request, "vin");
		Vehicle vehicle = vin == null ? null : vehicles.get(vin);
		Map<String, Object> payload = new LinkedHashMap<>();
		Map<String, Object> status = new LinkedHashMap<>();
		status.put("status", "OK");
		status.put("failureDescription", "");
		payload.put("ServiceStatus", status);
		String endpoint = path.substring(path.lastIndexOf('/') + 1);
		switch (path) {
		case "/api/users/login": {
			Account account = accounts.get(field(request, "loginName"));
			if (account == null || !account.passWord.equals(field(request, "passWord"))) {
				fail(status, "FAILED", "用户名或密码错误");
				break;
			}
			headers.put("Token", UUID.randomUUID().toString());
			headers.put("UserId", account.userId);
			payload.put("userInfo", one("userId", account.userId));
			payload.put("vehicleInfo", one("vin", account.vin));
			break;
		}
		case "/api/vehicles/authenticate": {
			String token = UUID.randomUUID().toString();
			headers.put("Token", token);
			payload.put("token", token);
			break;
		}
		case "/api/vehicles/lock": case "/api/vehicles/unlock": case "/api/vehicles/honkBlink":
		case "/api/vehicles/engineOpen": case "/api/vehicles/engineClose":
		case "/api/vehicles/airOpen": case "/api/vehicles/airClose":
		case "/api/vehicles/openTrunk": case "/api/vehicles/closeTrunk":
		case "/api/vehicles/windowUnlock": case "/api/vehicles/windowLock":
		case "/api/vehicles/skylightOpen": case "/api/vehicles/skylightClose":
		case "/api/vehicles/getCanData": {
			if (vehicle == null) {
				fail(status, "REJECT", "未知车辆");
				break;
			}
			apply(vehicle, endpoint);
			String id = String.valueOf(nextId++);
			// a live query reads what the vehicle reports now: nothing for it to wait for
			polls.put(id, endpoint.equals("getCanData") ? EXECUTION.length - 1 : 0);
			status.put("customerServiceId", id);
			break;
		}
		case "/api/vehicles/getCommandStatus": case "/api/vehicles/getCommandStatusRedis": {
			String id = field(request, "customerServiceId");
			Integer count = polls.get(id);
			if (count == null) {
				fail(status, "REJECT", "未知指令");
				break;
			}
			polls.put(id, count + 1);
			status.put("customerServiceId", id);
			status.put("execution", EXECUTION[Math.min(count, EXECUTION.length - 1)]);
			break;
		}
		case "/api/vehicles/status":
			if (vehicle == null) {
				fail(status, "REJECT", "未知车辆");
				break;
			}
			Map<String, Object> heater = one("status", vehicle.airOn ? "1" : "0");
			heater.put("timestamp", vehicle.airTime);
			Map<String, Object> windows = one("windowStatus", vehicle.windowsOpen);
			windows.put("timestamp", vehicle.windowTime);
			payload.put("heater", heater);
			payload.put("windows", windows);
			payload.put("controlStatus", vehicle.controlStatus);
			break;
		case "/api/register/sendValidCode": {
			String code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(field(request, "phone"), code);
			System.out.println("telematics stand-in: SMS to " + field(request, "phone") + ": " + code);
			break;
		}
		case "/api/register/testValidCode": {
			String code = smsCodes.get(field(request, "phone"));
			if (code == null || !code.equals(field(request, "code"))) {
				fail(status, "FAILED", "验证码错误");
			}
			break;
		}
		case "/api/register/testCustomerInfo":
			if (vehicle == null || !vehicle.owner.equals(field(request, "userName"))
					|| !vehicle.idCard.equals(field(request, "idCard"))) {
				fail(status, "FAILED", "车主信息与车辆不符");
			}
			break;
		case "/api/upload/addPic":
			if (vehicle == null) {
				fail(status, "REJECT", "未知车辆");
			}
			break;
		case "/api/register/customerRegister": {
			String loginName = field(request, "loginName");
			if (loginName == null || accounts.containsKey(loginName)) {
				fail(status, "FAILED", "用户名已被注册");
				break;
			}
			String userId = String.valueOf(nextId++);
			accounts.put(loginName, new Account(field(request, "passWord"), vin, userId));
			break;
		}
		default:
			break;
		}
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("code", 0);
		reply.put("message", "");
		reply.put("payload", new Gson().toJson(payload));
		Response response = newFixedLengthResponse(Response.Status.OK,
				"application/json; charset=utf-8", new Gson().toJson(reply));
		for (Map.Entry<String, String> header : headers.entrySet()) {
			response.addHeader(header.getKey(), header.getValue());
		}
		return response;
	}

	/** Carries out a command on the vehicle, where the vehicle has that state. */
	private static void apply(Vehicle vehicle, String command) {
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		switch (command) {
		case "airOpen":
			vehicle.airOn = true;
			vehicle.airTime = now;
			vehicle.controlStatus.put("startAirConditioning", 1);
			break;
		case "airClose":
			vehicle.airOn = false;
			vehicle.airTime = now;
			vehicle.controlStatus.put("closeAirConditioning", 1);
			break;
		case "windowUnlock":
			vehicle.windowsOpen = true;
			vehicle.windowTime = now;
			vehicle.controlStatus.put("openWindows", 1);
			break;
		case "windowLock":
			vehicle.windowsOpen = false;
			vehicle.windowTime = now;
			vehicle.controlStatus.put("closeWindows", 1);
			break;
		default:
			break;
		}
	}

	private static void fail(Map<String, Object> status, String value, String description) {
		status.put("status", value);
		status.put("failureDescription", description);
	}

	private static Map<String, Object> one(String key, Object value) {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put(key, value);
		return map;
	}

	private static String field(JsonObject object, String name) {
		JsonElement element = object.get(name);
		return element == null || element.isJsonNull() ? null : element.getAsString();
	}
}
