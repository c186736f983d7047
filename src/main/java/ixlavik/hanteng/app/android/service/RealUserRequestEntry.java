/*
 * Turns app actions into asynchronous POST requests to the server. Most methods read the stored
 * PayloadVehicleInfo from the NetworkManager singleton's data store and take the VIN or user id
 * out of it. They build a request model, serialize it to JSON with a new Gson, wrap the JSON in a
 * RequestBaseModel and pass it with a RequestType to asyncPostRequest. No method returns a result,
 * so replies arrive through the network layer rather than through these calls. Vehicle, message,
 * trip and shop requests send nothing until a payload is stored, while the sign-in and
 * registration requests build their bodies from their arguments alone.
 */
package ixlavik.hanteng.app.android.service;

import android.util.Log;

import com.google.gson.Gson;

import ixlavik.hanteng.app.android.entity.MyCar4SShop;
import ixlavik.hanteng.app.android.model.request.RequestBaseModel;
import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.model.request.command.CommandStatusRequestVO;
import ixlavik.hanteng.app.android.model.request.control.ControlRequestModel;
import ixlavik.hanteng.app.android.model.request.fault.SearchFaultRequestModel;
import ixlavik.hanteng.app.android.model.request.fours.AddMy4sRequestModel;
import ixlavik.hanteng.app.android.model.request.fours.DeleteMy4sInfoRequestModel;
import ixlavik.hanteng.app.android.model.request.fours.Get4SDataListRequestModel;
import ixlavik.hanteng.app.android.model.request.fours.GetMy4sListRequestModel;
import ixlavik.hanteng.app.android.model.request.illegal.IllegalRequestModel;
import ixlavik.hanteng.app.android.model.request.kicktbox.KickTobxRequest;
import ixlavik.hanteng.app.android.model.request.maintena.AddOrUpdateMaintena;
import ixlavik.hanteng.app.android.model.request.message.MessageCountRequestModel;
import ixlavik.hanteng.app.android.model.request.message.MessageOpenRequestModel;
import ixlavik.hanteng.app.android.model.request.poi.AddDestinationRequestModel;
import ixlavik.hanteng.app.android.model.request.poi.DeleteDestinationRequestModel;
import ixlavik.hanteng.app.android.model.request.poi.DestinationRequestModel;
import ixlavik.hanteng.app.android.model.request.poi.SendToCarRequestModel;
import ixlavik.hanteng.app.android.model.request.poi.VehiclePositionRequestModel;
import ixlavik.hanteng.app.android.model.request.trip.DeleteVehicleTripRequestModel;
import ixlavik.hanteng.app.android.model.request.trip.VehicleTripsRequestModel;
import ixlavik.hanteng.app.android.model.request.upgrade.OnLineUpGradeRequest;
import ixlavik.hanteng.app.android.model.request.user.AuthenticateRequestVO;
import ixlavik.hanteng.app.android.model.request.user.ChangePasswordRequestModel;
import ixlavik.hanteng.app.android.model.request.user.LoginRequestModel;
import ixlavik.hanteng.app.android.model.request.user.RegisterAddPicRequestModel;
import ixlavik.hanteng.app.android.model.request.user.RegisterCodeRequestModel;
import ixlavik.hanteng.app.android.model.request.user.RegisterCustomerRequestModel;
import ixlavik.hanteng.app.android.model.request.user.RegisterPhoneRequestModel;
import ixlavik.hanteng.app.android.model.request.user.RegisterUserInfoRequestModel;
import ixlavik.hanteng.app.android.model.request.user.UpdateUserVehicle;
import ixlavik.hanteng.app.android.model.request.vehicle.RealSearchRequestModel;
import ixlavik.hanteng.app.android.model.request.vehicle.VehicleStatusRequestModel;
import ixlavik.hanteng.app.android.model.response.Vehicle.PayloadVehicleInfo;
import ixlavik.hanteng.app.android.network.NetworkManager;

/**
 * Every method returns void and posts at most one request. When no payload is stored, a call
 * returns silently. When the payload lacks the VIN or user id a method checks for, the method
 * writes an error to the Android log and sends nothing.
 */
public class RealUserRequestEntry implements RequestEntryIF {

	DataStore dataStore = NetworkManager.getInstance().getDataStore();

	/**
	 * Like the registration requests below, sign-in reads no stored payload: its reply is what
	 * stores it.
	 */
	@Override
	public void sendLoginRequest(String loginName, String passWord) {
		// The credentials go into the body exactly as given, with no check or trimming here. Like
		// every other posting method in this class, it serializes the model with a new Gson
		// instance on each call.
		NetworkManager.getInstance().asyncPostRequest(
				RequestType.login,
				new RequestBaseModel(new Gson()
						.toJson(new LoginRequestModel(loginName, passWord))));
	}

	@Override
	public void sendGetVehicleListRequest() {
	}

	@Override
	public void sendGetVehicleStatusRequest() {
		// The payload is read from the store at the moment of the call, so a payload stored after
		// this object was built is still seen.
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		// A null payload means nothing is stored yet. The call returns without logging, unlike the
		// missing-VIN branch below.
		if (info == null) {
			return;
		}
		// Both the vehicle part and its VIN must be non-null, because the VIN is the only value
		// the status model is built from. The test is for null only, so any non-null VIN is sent
		// exactly as stored.
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			NetworkManager.getInstance().asyncPostRequest(
					RequestType.vehicleStatus,
					new RequestBaseModel(new Gson()
							.toJson(new VehicleStatusRequestModel(info
									.getVehicleInfo().getVin()))));
		} else {
			// The failure is only logged. The caller gets no signal that no request went out, so
			// nothing waiting on a status reply hears back from this call.
			Log.e("RealUserRequset sendGetVehicleStatusRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendGetVehiclePositonRequest() {
		// The guard sequence is the same as in the status request; only the RequestType and the
		// model class differ. A change to the VIN rule must be made in each of these methods
		// separately.
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();

		if (info == null) {
			return;
		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			NetworkManager.getInstance().asyncPostRequest(
					RequestType.vehiclesPosition,
					new RequestBaseModel(new Gson()
							.toJson(new VehiclePositionRequestModel(info
									.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendGetVehiclePositonRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendGetFaultInfoRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The fault query, like the status and position queries, carries nothing but the
			// stored VIN.
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.faultInfo,
							new RequestBaseModel(new Gson()
									.toJson(new SearchFaultRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendGetFaultInfoRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendWindowLockRequest() {
		// The window, door, skylight, blink, air, engine and back-door commands all post the same
		// VIN-only ControlRequestModel. Only the RequestType tells these requests apart.
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.windowLock,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendWindowLockRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendWindowUnlockRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// Same body as the lock request; RequestType.windowUnlock is the only difference.
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.windowUnlock,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendWindowUnlockRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendDoorLockRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The door commands follow the same pattern: RequestType.doorLock here and doorUnlock
			// below choose the action, and the body is identical.
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.doorLock,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendDoorLockRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendDoorUnlockRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.doorUnlock,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendDoorUnlockRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendSkylightCloseRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// Passing skylightClose instead of skylightOpen is all that separates these two
			// requests. Swapping the enum constants would swap the actions without any other
			// visible change.
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.skylightClose,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendSkylightCloseRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendSkylightOpenRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.skylightOpen,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendSkylightOpenRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendBlinkRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The blink command is guarded the same way: a missing payload ends the call silently,
			// and a missing VIN logs an error.
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.blink,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendBlinkRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendGetControlStatusRequest(String vin) {
		// String concatenation turns a null vin into the text "nullvin", so this log line is still
		// written when the argument is null.
		Log.e("RealUserReq --- sendGetControlStatusRequest", vin + "vin");

		// The stored real-time status is set to null before the post. Any earlier result is
		// dropped before the new request goes out, and the value reads as null until something
		// stores a new one.
		NetworkManager.getInstance().getDataStore()
				.setRealSearchServiceStatus(null);

		// Unlike the control commands, this method takes the VIN from the caller and reads no
		// stored payload. It works before a payload is stored, and a null VIN goes into the model
		// unchecked.
		NetworkManager.getInstance().asyncPostRequest(
				RequestType.realSearch,
				new RequestBaseModel(new Gson()
						.toJson(new RealSearchRequestModel(vin))));
	}


	@Override
	public void sendAirOpenRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The air and engine commands below reuse the VIN-only ControlRequestModel. Their
			// RequestType constants are the only thing that differs from the window and door
			// requests.
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.airOpen,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendAirOpenRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendAirCloseRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.airClose,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendAirCloseRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendEngineOpenRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The engine start request is guarded exactly like the other control commands. The
			// stored VIN is its only content.
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.engineOpen,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendEngineOpenRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}
	}

	@Override
	public void sendEngineCloseRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.engineClose,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendEngineCloseRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}
	}

	@Override
	public void sendGetDestinationList() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {

			return;
		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The destination list is looked up by the stored VIN alone, so the list that comes
			// back belongs to whatever vehicle the current payload names.
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.getDestinationList,
							new RequestBaseModel(
									new Gson()
											.toJson(new DestinationRequestModel(
													info.getVehicleInfo()
															.getVin()))));
		} else {

			Log.e("RealUserRequset sendGetDestinationList",
					"info.getVehicleInfo().getVin() 为空--------");
		}
	}

	@Override
	public void sendAddDestination(String name, String address, String phone,
			String latitude, String longitude, String creattime) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The model receives the stored VIN first, then name, address, phone, latitude,
			// longitude and creattime, in that order. The coordinates stay strings here, so their
			// number format is whatever the caller supplies.
			NetworkManager
					.getInstance()
					.asyncPostRequest(
							RequestType.addDestinationPoi,
							new RequestBaseModel(
									new Gson()
											.toJson(new AddDestinationRequestModel(
													info.getVehicleInfo()
															.getVin(),
													name, address, phone,
													latitude, longitude,
													creattime))));
		} else {

			Log.e("RealUserRequset sendAddDestination",
					"info.getVehicleInfo().getVin() 为空--------");
		}
	}

	@Override
	public void sendGetMsgListRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The list request uses the same VIN-only MessageCountRequestModel as the count
			// request. RequestType.getMessageList versus getMessageCount is what selects the list
			// or the count.
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.getMessageList,
							new RequestBaseModel(new Gson()
									.toJson(new MessageCountRequestModel(
											info.getVehicleInfo().getVin()))));
		} else {

			Log.e("RealUserRequset sendGetMsgListRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendOpenMsgRequest(int mid) {

		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		// The payload only gates this call; nothing from it enters the body.
		if (info == null) {
			return;
		}
		// The body holds just the message id as decimal text, so mid 42 becomes "42".
		NetworkManager.getInstance().asyncPostRequest(
				RequestType.openMessage,
				new RequestBaseModel(new Gson()
						.toJson(new MessageOpenRequestModel(Integer
								.toString(mid)))));
	}

	@Override
	public void sendGetMsgCountRequest() {

		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// Shares its model and guard with sendGetMsgListRequest; only the RequestType differs.
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.getMessageCount,
							new RequestBaseModel(new Gson()
									.toJson(new MessageCountRequestModel(
											info.getVehicleInfo().getVin()))));
		} else {

			Log.e("RealUserRequset sendGetMsgCountRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendDeleteMsgRequest(int mid) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		// This reuses the open-message model with the same id string, and
		// RequestType.deleteMessage alone makes it a delete. There is no range check, so mid -1 is
		// sent as "-1".
		NetworkManager.getInstance().asyncPostRequest(
				RequestType.deleteMessage,
				new RequestBaseModel(new Gson()
						.toJson(new MessageOpenRequestModel(Integer
								.toString(mid)))));
	}

	@Override
	public void sendGetMaintenance() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The maintenance query borrows MessageCountRequestModel, the VIN-only model used for
			// messages. Changing that model's fields also changes this request's body.
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.getMaintenance,
							new RequestBaseModel(new Gson()
									.toJson(new MessageCountRequestModel(
											info.getVehicleInfo().getVin()))));
		} else {

			Log.e("RealUserRequset sendGetMaintenance",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendAddOrUpdateMaintenance(String intervalMileage,
			int intervalTime, String lastMileage, String lastTime, int id) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The mileages and the last time are strings, while the interval time and id are ints.
			// All of them are forwarded without validation, together with the stored VIN.
			NetworkManager
					.getInstance()
					.asyncPostRequest(
							RequestType.addOrUpdateMaintenance,
							new RequestBaseModel(
									new Gson()
											.toJson(new AddOrUpdateMaintena(
													info.getVehicleInfo()
															.getVin(),
													intervalMileage, intervalTime,
													lastMileage, lastTime,
													id))));
		} else {

			Log.e("RealUserRequset sendAddOrUpdateMaintenance",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendGet4SDataList(String keyword) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		// Only the keyword goes into the body. The payload is needed just for the null check, so a
		// search made before any payload is stored sends nothing.
		NetworkManager.getInstance().asyncPostRequest(
				RequestType.get4SDataList,
				new RequestBaseModel(new Gson()
						.toJson(new Get4SDataListRequestModel(keyword))));
	}

	@Override
	public void sendGetMy4sList() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The caller's own shop list is keyed by the stored VIN. This is unlike the keyword
			// search above, which sends no VIN.
			NetworkManager
					.getInstance()
					.asyncPostRequest(
							RequestType.getMy4sList,
							new RequestBaseModel(
									new Gson()
											.toJson(new GetMy4sListRequestModel(
													info.getVehicleInfo()
															.getVin()))));
		} else {

			Log.e("RealUserRequset sendGetMy4sList",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendGetMy4sInfo(int id) {

	}

	@Override
	public void sendChangeMy4s(int id) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		// The body is the MyCar4SShop entity itself, with only its id set, rather than a dedicated
		// request model. Under Gson's default settings, fields left null are left out of the JSON.
		MyCar4SShop car = new MyCar4SShop();
		car.setId(id);
		// The entity is built before the payload check, so a call with no stored payload still
		// creates it and then returns without posting.
		if (info == null) {
			return;
		}
		NetworkManager.getInstance().asyncPostRequest(
				RequestType.changeMy4s, new RequestBaseModel(new Gson().toJson(car)));

	}

	@Override
	public void sendGetIllegalRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The traffic-record query is keyed on the stored VIN alone and uses the usual
			// two-step guard.
			NetworkManager
					.getInstance()
					.asyncPostRequest(
							RequestType.getIllegalList,
							new RequestBaseModel(
									new Gson()
											.toJson(new IllegalRequestModel(
													info.getVehicleInfo()
															.getVin()))));
		} else {

			Log.e("RealUserRequset sendGetIllegalRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendGetTripQueryRequest(String startTime, String stopTime) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The start and stop times are passed through as strings, in the order VIN, start,
			// stop. Their format is not checked here.
			NetworkManager.getInstance().asyncPostRequest(
					RequestType.getTripList,
					new RequestBaseModel(new Gson()
							.toJson(new VehicleTripsRequestModel(info
									.getVehicleInfo().getVin(), startTime,
									stopTime))));
		} else {
			Log.e("RealUserRequset sendGetTripQueryRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendTripDelRequest(long tripId, String startTime) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The body pairs the long trip id with its start time and the stored VIN. Gson writes
			// the long as a JSON number, so an id such as 1234 appears without quotes.
			NetworkManager
					.getInstance()
					.asyncPostRequest(
							RequestType.deleteTrip,
							new RequestBaseModel(
									new Gson()
											.toJson(new DeleteVehicleTripRequestModel(
													info.getVehicleInfo()
															.getVin(),
													tripId, startTime))));
		} else {
			Log.e("RealUserRequset sendTripDelRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendPoiToCarRequest(String name, String address,
			String phone, String latitude, String longitude,
			String creattime) {

		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// Takes the same six fields as sendAddDestination, but posts SendToCarRequestModel
			// under RequestType.sendToCar. The two requests differ only in model class and
			// RequestType.
			NetworkManager
					.getInstance()
					.asyncPostRequest(
							RequestType.sendToCar,
							new RequestBaseModel(
									new Gson()
											.toJson(new SendToCarRequestModel(
													info.getVehicleInfo()
															.getVin(),
													name, address, phone,
													latitude, longitude,
													creattime))));
		} else {

			Log.e("RealUserRequset sendPoiToCarRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendBackDoorOpenRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The back-door open and close requests are two more VIN-only control commands, told
			// apart by backDoorOpen and backDoorClose.
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.backDoorOpen,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendBackDoorOpenRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendBackDoorCloseRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			NetworkManager.getInstance()
					.asyncPostRequest(
							RequestType.backDoorClose,
							new RequestBaseModel(new Gson()
									.toJson(new ControlRequestModel(info
											.getVehicleInfo().getVin()))));
		} else {

			Log.e("RealUserRequset sendBackDoorCloseRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendDeleteDestination(int pid) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;
		}
		// The destination is identified by its pid alone and no VIN is sent. The payload check
		// only blocks calls made before a payload is stored.
		NetworkManager.getInstance().asyncPostRequest(
				RequestType.deleteDestination,
				new RequestBaseModel(new Gson()
						.toJson(new DeleteDestinationRequestModel(pid))));
	}

	@Override
	public void sendUpdatePasswordRequest(String oldPassword, String newPassword) {

		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}

		// A password change is keyed on the user id rather than the VIN, so this method checks the
		// user part of the payload instead of the vehicle part.
		if (info.getUserInfo() != null
				&& info.getUserInfo().getUserId() != null) {
			NetworkManager
					.getInstance()
					.asyncPostRequest(
							RequestType.updatePassword,
							new RequestBaseModel(
									new Gson()
											.toJson(new ChangePasswordRequestModel(
													info.getUserInfo()
															.getUserId(),
													oldPassword,
													newPassword))));
		} else {
			Log.e("RealUserRequset sendUpdatePasswordRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendUpdateUserVehicleInfo(String phone, String registrationNumber) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}

		// Only the user part is tested, not the id inside it, so a stored null user id reaches the
		// model unchanged.
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null && info.getUserInfo() != null) {
			// The body carries the VIN, the phone and registration number, and the user id, all
			// from the same stored payload, so both its parts are checked before they are used.
			NetworkManager
					.getInstance()
					.asyncPostRequest(
							RequestType.updateVehicle,
							new RequestBaseModel(
									new Gson()
											.toJson(new UpdateUserVehicle(
													info.getVehicleInfo()
															.getVin(),
													phone,
													registrationNumber,
													info.getUserInfo()
															.getUserId()))));
		} else {

			Log.e("RealUserRequset sendUpdateUserVehicleInfo",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendUpGradeAppRequese(String version) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		// The version argument is sent after a fixed first value, the string "1". The stored
		// payload gates the call but adds nothing to the body.
		NetworkManager.getInstance().asyncPostRequest(
				RequestType.upgradeapp,
				new RequestBaseModel(new Gson()
						.toJson(new OnLineUpGradeRequest("1", version))));
	}

	@Override
	public void sendAddMy4s(int id) {

		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// Links a shop to the stored vehicle: shop id 7 plus the stored VIN become one
			// AddMy4sRequestModel that carries both.
			NetworkManager.getInstance().asyncPostRequest(
					RequestType.addShopToMy4S,
					new RequestBaseModel(new Gson()
							.toJson(new AddMy4sRequestModel(info
									.getVehicleInfo().getVin(), id))));
		} else {
			Log.e("RealUserRequset sendAddMy4s",
					"info.getVehicleInfo().getVin() 为空--------");
		}
	}

	@Override
	public void sendDeleteMsgAllRequest() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}

		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// Uses the two-argument MessageOpenRequestModel with the VIN and a null second
			// argument. The single-message open and delete calls instead pass one id string.
			NetworkManager
					.getInstance()
					.asyncPostRequest(
							RequestType.deleteAllMessageAll,
							new RequestBaseModel(
									new Gson()
											.toJson(new MessageOpenRequestModel(
													info.getVehicleInfo()
															.getVin(), null))));
		} else {

			Log.e("RealUserRequset sendDeleteMsgAllRequest",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendDeleteMy4S(int id) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		// Deletes by shop record id alone; nothing from the payload enters the body.
		NetworkManager.getInstance().asyncPostRequest(
				RequestType.deleteMy4S,
				new RequestBaseModel(new Gson()
						.toJson(new DeleteMy4sInfoRequestModel(id))));
	}

	@Override
	public void sendKICKTBOX() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// Sends only the stored VIN in a KickTobxRequest. As with the control commands, the
			// VIN guard is its only precondition.
			NetworkManager.getInstance().asyncPostRequest(
					RequestType.kickTbox,
					new RequestBaseModel(new Gson()
							.toJson(new KickTobxRequest(info
									.getVehicleInfo().getVin()))));
		} else {
			Log.e("RealUserRequset sendKICKTBOX",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendGetCommand(String customerServiceId) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// The caller's customerServiceId is paired with the stored VIN. sendRedisCommand
			// builds the identical CommandStatusRequestVO and differs only in RequestType, so a
			// change to the model affects both.
			NetworkManager
					.getInstance()
					.asyncPostRequest(
							RequestType.commandStatus,
							new RequestBaseModel(
									new Gson()
											.toJson(new CommandStatusRequestVO(
													info.getVehicleInfo()
															.getVin(),
													customerServiceId))));
		} else {
			Log.e("RealUserRequset sendGetCommand",
					"info.getVehicleInfo().getVin() 为空--------");
		}

	}

	@Override
	public void sendGetAuthenticate() {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		// This sends the user id and the VIN together in one request, so it needs both parts of
		// the stored payload.
		if (info.getUserInfo() == null || info.getVehicleInfo() == null) {
			Log.e("RealUserRequset sendGetAuthenticate",
					"info.getUserInfo() 或 info.getVehicleInfo() 为空--------");
			return;
		}
		// Only the two parts are checked, not the id or VIN inside them, so either value goes into
		// the body as stored, even if it is null.
		NetworkManager.getInstance().asyncPostRequest(
				RequestType.authenticate,
				new RequestBaseModel(new Gson().toJson(
						new AuthenticateRequestVO(
								info.getUserInfo().getUserId(), info
										.getVehicleInfo().getVin()))));
	}

	@Override
	public void sendRedisCommand(String customerServiceId) {
		PayloadVehicleInfo info = NetworkManager.getInstance().getDataStore()
				.getVehicleUserInfo();
		if (info == null) {
			return;

		}
		if (info.getVehicleInfo() != null
				&& info.getVehicleInfo().getVin() != null) {
			// Same body as sendGetCommand, posted under RequestType.getcommandstatusredis.
			NetworkManager
					.getInstance()
					.asyncPostRequest(
							RequestType.getcommandstatusredis,
							new RequestBaseModel(
									new Gson()
											.toJson(new CommandStatusRequestVO(
													info.getVehicleInfo()
															.getVin(),
													customerServiceId))));
		} else {
			Log.e("RealUserRequset sendGetCommand",
					"info.getVehicleInfo().getVin() 为空--------");
		}


	}

	@Override
	public void sendValidCodeRequest(String phoneNum) {
		// Registration begins with the phone number alone. No stored payload is read, so this
		// works before sign-in.
		NetworkManager.getInstance().asyncPostRequest(
				RequestType.sendValidCode,
				new RequestBaseModel(new Gson()
						.toJson(new RegisterPhoneRequestModel(phoneNum))));
	}

	@Override
	public void sendTestCodeRequest(String phoneNum, String codeNum) {
		// The phone and the entered code are sent together. The code is not compared on the
		// device, so the reply alone decides the outcome.
		NetworkManager
				.getInstance()
				.asyncPostRequest(
						RequestType.testValidCode,
						new RequestBaseModel(
								new Gson()
										.toJson(new RegisterCodeRequestModel(
												phoneNum, codeNum))));
	}

	@Override
	public void sendTestCustomerInfoRequest(String userName, String idCard,
			String vin, String phone) {
		// The model takes its arguments in a different order from this method: phone, userName,
		// vin, idCard. Keep that mapping when editing either signature, or the values land in the
		// wrong fields.
		NetworkManager
				.getInstance()
				.asyncPostRequest(
						RequestType.testCustomerInfo,
						new RequestBaseModel(
								new Gson()
										.toJson(new RegisterUserInfoRequestModel(
												phone, userName, vin, idCard))));
	}

	@Override
	public void sendAddPicRequest(String vin, byte[] pic1, byte[] pic2,
			byte[] pic3) {
		// The three picture byte arrays are handed to the model as given, with no null or size
		// check. The whole request, images included, becomes one JSON string before it is posted.
		NetworkManager.getInstance().asyncPostRequest(
				RequestType.addPic,
				new RequestBaseModel(new Gson()
						.toJson(new RegisterAddPicRequestModel(vin, pic1,
								pic2, pic3))));
	}

	@Override
	public void sendCustomerRegisterRequest(String vin, String loginName,
			String passWord, String pin) {
		// The VIN, login name, password and pin reach the model in parameter order. Like the other
		// registration calls, this one does not touch the stored payload.
		NetworkManager
				.getInstance()
				.asyncPostRequest(
						RequestType.customerRegister,
						new RequestBaseModel(
								new Gson()
										.toJson(new RegisterCustomerRequestModel(
												vin, loginName, passWord,
												pin))));
	}

}
