/*
 * Maps each RequestType value to the absolute endpoint URL for that request, built from one root
 * string when the class initialises. Callers pass a RequestType to the static getRequestURL, which
 * picks a precomputed constant through a switch. No string is built per call, and the lookup only
 * reads static final fields. A request type with no matching case leaves the switch and ends in a
 * RuntimeException, and a null argument fails in the switch itself.
 */
package ixlavik.hanteng.app.android.network;

import ixlavik.hanteng.app.android.model.request.RequestType;

/**
 * The URL constants are static finals evaluated once during class initialisation. A value for
 * telematics.root set after the class is first used therefore has no effect on any returned URL.
 */
public class URLMapping {
	/**
	 * Every endpoint constant is this root joined by plain string concatenation, so changing the
	 * host or context path here changes every request URL. The root ends without a slash, and
	 * each suffix starts with one. The system property telematics.root, when set, replaces it.
	 */
	private static final String BASE_URL = System.getProperty("telematics.root",
			"https://app.telematics.example/telematics-services-wc");

	/**
	 * This field shares its name with the enum constant in the case label near the end of
	 * getRequestURL. Inside a case label on an enum switch the bare name means the RequestType
	 * constant, while the return statement after it resolves to this String field.
	 */
	private static final String upgradeapp = BASE_URL
			+ "/api/users/appversion";
	/**
	 * User-account endpoints sit under /api/users, and the vehicle endpoints below sit under
	 * /api/vehicles. Each is a separate constant, so adding an endpoint takes both a constant here
	 * and a case in getRequestURL.
	 */
	private static final String LOGIN = BASE_URL + "/api/users/login";
	private static final String GET_VEHICLELIST_OF_USER = BASE_URL
			+ "/api/users/vehicles";
	private static final String GET_VEHICLE_ATTRIBUTE = BASE_URL
			+ "/api/vehicles/attributes";
	private static final String GET_FAULTINFO = BASE_URL
			+ "/api/vehicles/getFault";
	private static final String UPDATE_VEHICLEINFO = BASE_URL
			+ "/api/vehicles/update";
	private static final String GET_USERINFO = BASE_URL + "/api/users/details";
	private static final String UPDATE_PASSWORD = BASE_URL
			+ "/api/users/newpwd";
	private static final String GET_VEHICLES_POSITION = BASE_URL
			+ "/api/vehicles/position";
	private static final String REAL_SEARCH = BASE_URL
			+ "/api/vehicles/getCanData";
	private static final String VEHICLE_STATUS = BASE_URL
			+ "/api/vehicles/status";
	/**
	 * Remote-control actions come in pairs of distinct paths, such as lock and unlock, rather than
	 * one path with a parameter. Each half of a pair has its own RequestType case.
	 */
	private static final String CONTROL_DOOR_LOCK = BASE_URL
			+ "/api/vehicles/lock";
	private static final String CONTROL_DOOR_UNLOCK = BASE_URL
			+ "/api/vehicles/unlock";
	/**
	 * Returned for RequestType.blink; the server path segment is honkBlink.
	 */
	private static final String CONTROL_BLIND = BASE_URL
			+ "/api/vehicles/honkBlink";
	private static final String CONTROL_ENGINE_OPEN = BASE_URL
			+ "/api/vehicles/engineOpen";
	private static final String CONTROL_ENGINE_CLOSE = BASE_URL
			+ "/api/vehicles/engineClose";
	private static final String CONTROL_AIR_OPEN = BASE_URL
			+ "/api/vehicles/airOpen";
	private static final String CONTROL_AIR_CLOSE = BASE_URL
			+ "/api/vehicles/airClose";
	private static final String CONTROL_BACKDOOR_OPEN = BASE_URL
			+ "/api/vehicles/openTrunk";
	private static final String CONTROL_BACKDOOR_CLOSE = BASE_URL
			+ "/api/vehicles/closeTrunk";
	private static final String CONTROL_WINDOW_UNLOCK = BASE_URL
			+ "/api/vehicles/windowUnlock";
	private static final String CONTROL_WINDOW_LOCK = BASE_URL
			+ "/api/vehicles/windowLock";
	private static final String CONTROL_SKYLIGHT_OPEN = BASE_URL
			+ "/api/vehicles/skylightOpen";
	private static final String CONTROL_SKYLIGHT_CLOSE = BASE_URL
			+ "/api/vehicles/skylightClose";

	/**
	 * Destination endpoints used by the destination list, add, delete, level and send-to-car
	 * requests.
	 */
	private static final String GET_DESTINATION_LIST = BASE_URL
			+ "/api/vehicles/getDestinationList";
	private static final String ADD_DESTINATION = BASE_URL
			+ "/api/vehicles/addDestinationPoi";
	private static final String DELETE_DESTINATION = BASE_URL
			+ "/api/vehicles/deleteDestination";
	private static final String SET_DESTINATION_LEVEL = BASE_URL
			+ "/api/vehicles/setDestinationLevel";
	private static final String SENDTOCAR = BASE_URL
			+ "/api/vehicles/sendToCar";

	/**
	 * Keep these path spellings exactly as written: getMy4sList and addShopToMy4S differ in case,
	 * and the path part of a URL is case-sensitive.
	 */
	private static final String GET_4S_DATALIST = BASE_URL
			+ "/api/vehicles/get4SDataList";
	private static final String GET_MY4S_LIST = BASE_URL
			+ "/api/vehicles/getMy4sList";
	private static final String GET_MY4S_INFO = BASE_URL
			+ "/api/vehicles/getMy4sInfo";
	private static final String CHANGE_MY4S = BASE_URL
			+ "/api/vehicles/changeMy4s";
	private static final String DELETE_MY4S = BASE_URL
			+ "/api/vehicles/deleteMy4s";
	private static final String ADDSHOP_MY4S = BASE_URL
			+ "/api/vehicles/addShopToMy4S";

	private static final String GET_MESSAGE_COUNT = BASE_URL
			+ "/api/vehicles/getMessageCount";
	private static final String GET_MESSAGELIST = BASE_URL
			+ "/api/vehicles/getMessageList";
	private static final String OPEN_MESSAGE = BASE_URL
			+ "/api/vehicles/openMessage";
	private static final String DELETE_MESSAGE = BASE_URL
			+ "/api/vehicles/deleteMessage";
	private static final String DELETE_MESSAGEAll = BASE_URL
			+ "/api/vehicles/deleteMessageAll";

	private static final String GET_ILLEGAL_LIST = BASE_URL
			+ "/api/vehicles/getIllegalList";
	private static final String GETMAINTENANCE = BASE_URL
			+ "/api/vehicles/getMaintenance";
	private static final String ADDORUPDATEMAINTENANCE = BASE_URL
			+ "/api/vehicles/addOrUpdateMaintenance";

	/**
	 * DELETE_TRIP nests under the trip list path. GET_TRIP_LIST followed by "/delete" yields the
	 * same string, so moving one path affects how the two relate.
	 */
	private static final String GET_TRIP_LIST = BASE_URL
			+ "/api/vehicles/trips";
	private static final String DELETE_TRIP = BASE_URL
			+ "/api/vehicles/trips/delete";

	/**
	 * Two separate command-status endpoints, each reached through its own RequestType case
	 * (commandStatus and getcommandstatusredis).
	 */
	private static final String GET_COMMAND = BASE_URL
			+ "/api/vehicles/getCommandStatus";
	private static final String GETCOMMANDSTATUSREDIS = BASE_URL
			+ "/api/vehicles/getCommandStatusRedis";
	private static final String KICKTBOX = BASE_URL
			+ "/api/vehicles/kick";

	private static final String AUTHENTICATE_USER = BASE_URL + "/api/vehicles/authenticate";
	
	/**
	 * Registration steps live under /api/register, while ADD_PIC lives under /api/upload, so
	 * changing the register prefix does not move the upload path.
	 */
	private static final String SENDVALID_CODE = BASE_URL + "/api/register/sendValidCode";
	private static final String TESTVALID_CODE = BASE_URL + "/api/register/testValidCode";
	private static final String TESCUSTOER_INFO = BASE_URL + "/api/register/testCustomerInfo";
	private static final String ADD_PIC = BASE_URL + "/api/upload/addPic";
	private static final String CUSTOMER_REGISTER = BASE_URL + "/api/register/customerRegister";
	
	private String getmaintenance = "http://203.0.113.10:9091/logic/maintenance/GetMaintenance?vin=LJ8B2C3D0EB800017";
	private String getmy4slist = "http://203.0.113.10:9093/logic//GetMy4sList?vin=LJ8B2C3D0EB800017&token=TOKEN_PLACEHOLDER";
	private String getillegallist = "http://203.0.113.10:9093/GetIllegalList?vin=LJ8B2C3D0EB800017";
	private String getmessagelist = "http://203.0.113.10:9093/logic/message/GetMessageList?vin=LJ8B2C3D0EB800017";
	private String openmessage = "http://203.0.113.10:9093/logic/message/OpenMessage?messageId=1";
	private String changepassword = "http://203.0.113.10:9093/logic/users/pwd/7?userId=7&oldPassword=OLD_PASSWORD_PLACEHOLDER&newPassword=NEW_PASSWORD_PLACEHOLDER";
	private String vin = "LJ8B2C3D0EB800017";
	private String addorup = "http://203.0.113.10:9091/logic/maintenance/AddOrUpdateMaintenance?vin=LJ8B2C3D0EB800017&intervalMileage=3000&intervalTime=65&lastMileage=10230&lastTime=2015-04-29&id=1";
	private String fourlist = "http://203.0.113.10:9091/logic/maintenance/Get4SDataList?keyword=4s";
	private String addfourlist = "http://203.0.113.10:9091/logic/maintenance/addToMy4SShop?vin=LJ8B2C3D0EB800017&id=10";
	private String myfourlist = "http://203.0.113.10:9091/logic/maintenance/GetMy4sList?vin=LJ8B2C3D0EB800017";
	private String getmyfourinfo = "http://203.0.113.10:9091/logic/maintenance/GetMy4sInfo?id=1";
	private String changemyfourinfo = "http://203.0.113.10:9091/logic/maintenance/ChangeMy4s?id=2";
	private String deletemyfour = "http://203.0.113.10:9091/logic/maintenance/DelMy4sInfo?id=4";
	private String getmessageinfo = "http://203.0.113.10:9093/logic/message/GetMessageList?vin=LJ8B2C3D0EB800017";

	private String openmessageinfo = "http://203.0.113.10:9093/logic/message/OpenMessage?messageId=9";
	private String deletemessageinfo = "http://203.0.113.10:9093/logic/message/DeleteMessage?vin=LJ8B2C3D0EB800017";
	private String deleteMessageOne = "http://203.0.113.10:9093/logic/message/DeleteMessage?ids=6";
	private String carShuxing = "http://203.0.113.10:9093/vehicles/LJ8B2C3D0EB800017/attributes";
	private String sendToCar = "http://203.0.113.10:9093/logic/destination/SendToCar?vin=LJ8B2C3D0EB800017&name=sample&address=sample&phone=12345678909&latitude=22.231&longitude=23.211";
	private String carGunJi = "http://203.0.113.10:9093/trips/getTripsList?vin='LJ8B2C3D0EB800017'&startTime='2015-04-16 01:15:00'&stopTime='2015-05-13 01:15:00'";

	public static String getRequestURL(RequestType requestType) {
		switch (requestType) {
		case login: {
			return LOGIN;
		}
		case vehicleListOfUser: {
			return GET_VEHICLELIST_OF_USER;
		}
		case vehicleAttribute: {
			return GET_VEHICLE_ATTRIBUTE;
		}
		case userInfo: {
			return GET_USERINFO;
		}
		case updateVehicle: {
			return UPDATE_VEHICLEINFO;
		}
		case updatePassword: {
			return UPDATE_PASSWORD;
		}
		case vehiclesPosition: {
			return GET_VEHICLES_POSITION;
		}
		case faultInfo: {
			return GET_FAULTINFO;
		}
		case realSearch: {
			return REAL_SEARCH;
		}
		case vehicleStatus: {
			return VEHICLE_STATUS;
		}
		case doorLock: {
			return CONTROL_DOOR_LOCK;
		}
		case doorUnlock: {
			return CONTROL_DOOR_UNLOCK;
		}
		case blink: {
			return CONTROL_BLIND;
		}
		case engineOpen: {
			return CONTROL_ENGINE_OPEN;
		}
		case engineClose: {
			return CONTROL_ENGINE_CLOSE;
		}
		case airOpen: {
			return CONTROL_AIR_OPEN;
		}
		case airClose: {
			return CONTROL_AIR_CLOSE;
		}
		case backDoorOpen: {
			return CONTROL_BACKDOOR_OPEN;
		}
		case backDoorClose: {
			return CONTROL_BACKDOOR_CLOSE;
		}
		case windowUnlock: {
			return CONTROL_WINDOW_UNLOCK;
		}
		case windowLock: {
			return CONTROL_WINDOW_LOCK;
		}
		case skylightOpen: {
			return CONTROL_SKYLIGHT_OPEN;
		}
		case skylightClose: {
			return CONTROL_SKYLIGHT_CLOSE;
		}
		case getDestinationList: {
			return GET_DESTINATION_LIST;
		}
		case addDestinationPoi: {
			return ADD_DESTINATION;
		}
		case deleteDestination: {
			return DELETE_DESTINATION;
		}
		case setDestinationLevel: {
			return SET_DESTINATION_LEVEL;
		}
		// The braces around other cases only scope the block and change nothing. Every case
		// returns at once, so no case falls through into the next one, with or without braces.
		case sendToCar:
			return SENDTOCAR;
		case getMaintenance: {
			return GETMAINTENANCE;
		}
		case addOrUpdateMaintenance: {
			return ADDORUPDATEMAINTENANCE;
		}
		case get4SDataList: {
			return GET_4S_DATALIST;
		}
		case getMy4sList: {
			return GET_MY4S_LIST;
		}
		case getMy4sInfo: {
			return GET_MY4S_INFO;
		}
		case changeMy4s: {
			return CHANGE_MY4S;
		}
		case deleteMy4S: {
			return DELETE_MY4S;
		}
		case addShopToMy4S: {
			return ADDSHOP_MY4S;
		}
		case getIllegalList: {
			return GET_ILLEGAL_LIST;
		}
		case getTripList: {
			return GET_TRIP_LIST;
		}
		case deleteTrip: {
			return DELETE_TRIP;
		}
		case getMessageList: {
			return GET_MESSAGELIST;
		}
		case openMessage: {
			return OPEN_MESSAGE;
		}
		case getMessageCount: {
			return GET_MESSAGE_COUNT;
		}
		case deleteMessage: {
			return DELETE_MESSAGE;
		}
		// The enum constant deleteAllMessageAll maps to DELETE_MESSAGEAll.
		case deleteAllMessageAll: {
			return DELETE_MESSAGEAll;
		}
		// upgradeapp here is the RequestType constant, and the returned upgradeapp is the String
		// field declared near the top.
		case upgradeapp:
			return upgradeapp;
		case kickTbox:
			return KICKTBOX;
		case commandStatus:
			return GET_COMMAND;
		case getcommandstatusredis:
			return GETCOMMANDSTATUSREDIS;
		case authenticate:
			return AUTHENTICATE_USER;
		case sendValidCode: 
			return SENDVALID_CODE;		
		case testValidCode: 
			return TESTVALID_CODE;	
		case testCustomerInfo:
			return TESCUSTOER_INFO;
		case addPic:
			return ADD_PIC;
		case customerRegister:
			return CUSTOMER_REGISTER;
		
		}
		// This line is reached only when the argument matches none of the cases above. Java does
		// not treat a switch statement over an enum as covering every constant, so the method
		// needs this statement to compile.
		throw new RuntimeException("unknow request type");
	}

}
