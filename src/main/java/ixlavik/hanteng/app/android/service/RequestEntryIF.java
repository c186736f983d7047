/*
 * Declares one send method per call the app makes; each returns nothing, and its outcome arrives
 * later as a notification from the data store. Most methods take neither VIN nor user id, so any
 * VIN or user id a body needs must come from the implementation rather than the caller.
 */
package ixlavik.hanteng.app.android.service;

/**
 * Every request the app sends to the telematics service. Replies reach the data store, which
 * hands each one to its observers.
 */
public interface RequestEntryIF {

	void sendLoginRequest(String loginName, String passWord);

	void sendGetVehicleListRequest();

	void sendGetVehicleStatusRequest();

	void sendGetVehiclePositonRequest();

	void sendGetFaultInfoRequest();

	void sendWindowLockRequest();

	void sendWindowUnlockRequest();

	void sendDoorLockRequest();

	void sendDoorUnlockRequest();

	void sendSkylightCloseRequest();

	void sendSkylightOpenRequest();

	void sendBlinkRequest();

	/**
	 * Unlike the other vehicle calls, this one takes the VIN from its caller.
	 */
	void sendGetControlStatusRequest(String vin);

	void sendAirOpenRequest();

	void sendAirCloseRequest();

	void sendEngineOpenRequest();

	void sendEngineCloseRequest();

	void sendGetDestinationList();

	void sendAddDestination(String name, String address, String phone,
			String latitude, String longitude, String creattime);

	void sendGetMsgListRequest();

	void sendOpenMsgRequest(int mid);

	void sendGetMsgCountRequest();

	void sendDeleteMsgRequest(int mid);

	void sendGetMaintenance();

	void sendAddOrUpdateMaintenance(String intervalMileage, int intervalTime,
			String lastMileage, String lastTime, int id);

	void sendGet4SDataList(String keyword);

	void sendGetMy4sList();

	void sendGetMy4sInfo(int id);

	void sendChangeMy4s(int id);

	void sendGetIllegalRequest();

	void sendGetTripQueryRequest(String startTime, String stopTime);

	/**
	 * Identifies the trip by id and start time; the trip-delete body needs them both.
	 */
	void sendTripDelRequest(long tripId, String startTime);

	/**
	 * Takes the same fields as sendAddDestination, matching the send-to-car body that extends the
	 * saved-destination body.
	 */
	void sendPoiToCarRequest(String name, String address, String phone,
			String latitude, String longitude, String creattime);

	void sendBackDoorOpenRequest();

	void sendBackDoorCloseRequest();

	void sendDeleteDestination(int pid);

	void sendUpdatePasswordRequest(String oldPassword, String newPassword);

	void sendUpdateUserVehicleInfo(String phone, String registrationNumber);

	void sendUpGradeAppRequese(String version);

	void sendAddMy4s(int id);

	void sendDeleteMsgAllRequest();

	void sendDeleteMy4S(int id);

	void sendKICKTBOX();

	/**
	 * Both this and sendRedisCommand poll a command's execution by the id that the command's reply
	 * gave.
	 */
	void sendGetCommand(String customerServiceId);

	void sendGetAuthenticate();

	void sendRedisCommand(String customerServiceId);

	void sendValidCodeRequest(String phoneNum);

	void sendTestCodeRequest(String phoneNum, String codeNum);

	/**
	 * Parameter order differs from RegisterUserInfoRequestModel's constructor, which takes phone
	 * first, so map the arguments by name.
	 */
	void sendTestCustomerInfoRequest(String userName, String idCard,
			String vin, String phone);

	void sendAddPicRequest(String vin, byte[] pic1, byte[] pic2, byte[] pic3);

	void sendCustomerRegisterRequest(String vin, String loginName,
			String passWord, String pin);
}
