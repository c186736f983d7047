/*
 * Receives each reply from the network manager, keeps the latest one per request type and tells
 * observers about it. Most payloads are parsed from the stored JSON on each read, while
 * real-search and command-poll replies are parsed once on arrival and cached. The store also holds
 * the token and user id that the network manager sends as headers.
 */
package ixlavik.hanteng.app.android.service;

import com.google.gson.Gson;

import ixlavik.hanteng.app.android.model.request.RequestType;
import ixlavik.hanteng.app.android.model.response.AuthenticateResponse;
import ixlavik.hanteng.app.android.model.response.ResponseBaseModel;
import ixlavik.hanteng.app.android.model.response.ServiceStatusResponse;
import ixlavik.hanteng.app.android.model.response.Vehicle.PayloadVehicleInfo;
import ixlavik.hanteng.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.hanteng.app.android.network.IRequestFinished;

import java.util.EnumMap;
import java.util.Map;
import java.util.Observable;

/**
 * Keeps the last reply of each request type, failures too, and hands every reply on to its
 * observers as a TransferData.
 */
public class DataStore extends Observable implements IRequestFinished {

	public static class TransferData {
		public RequestType type;
		public ResponseBaseModel model;

		public TransferData(RequestType type, ResponseBaseModel model) {
			this.type = type;
			this.model = model;
		}
	}

	/**
	 * One slot per type: a new reply, or a failure model, replaces the previous one of that type.
	 */
	private final Map<RequestType, ResponseBaseModel> replies = new EnumMap<>(RequestType.class);
	private String strToken;
	private String strUserId;
	private ServiceStatusResponse realSearchServiceStatus;
	private ServiceStatusResponse getCommand;

	@Override
	public void onRequstFinished(RequestType type, ResponseBaseModel model) {
		// Stored first, because read below looks the payload up in this map.
		replies.put(type, model);
		if (type == RequestType.realSearch) {
			realSearchServiceStatus = read(type, ServiceStatusResponse.class);
		} else if (type == RequestType.commandStatus || type == RequestType.getcommandstatusredis) {
			// Both poll endpoints share this field, so whichever reply came last is what
			// getGetCommand returns.
			getCommand = read(type, ServiceStatusResponse.class);
		}
		// Observable only notifies after setChanged; without it observers would never hear of the
		// reply.
		setChanged();
		notifyObservers(new TransferData(type, model));
	}

	/** The payload of the last reply of this type, or null when there is none. */
	private <T> T read(RequestType type, Class<T> payloadClass) {
		ResponseBaseModel model = replies.get(type);
		// A failure model built locally has no payload, so it reads as null rather than being
		// parsed.
		if (model == null || model.getPayload() == null) {
			return null;
		}
		return new Gson().fromJson(model.getPayload(), payloadClass);
	}

	/**
	 * Read by the network manager before each post; while null, no Token header is sent.
	 */
	public String getStrToken() {
		return strToken;
	}

	public void setStrToken(String strToken) {
		this.strToken = strToken;
	}

	public String getStrUserId() {
		return strUserId;
	}

	public void setStrUserId(String strUserId) {
		this.strUserId = strUserId;
	}

	public PayloadVehicleInfo getVehicleUserInfo() {
		return read(RequestType.login, PayloadVehicleInfo.class);
	}

	public VehicleStatus getVehicleStatus() {
		return read(RequestType.vehicleStatus, VehicleStatus.class);
	}

	public AuthenticateResponse getAuthenticateResponse() {
		return read(RequestType.authenticate, AuthenticateResponse.class);
	}

	public ServiceStatusResponse getRealSearchServiceStatus() {
		return realSearchServiceStatus;
	}

	/**
	 * Lets a caller replace or clear the cached status; the next realSearch reply overwrites it
	 * again.
	 */
	public void setRealSearchServiceStatus(ServiceStatusResponse realSearchServiceStatus) {
		this.realSearchServiceStatus = realSearchServiceStatus;
	}

	/** The last reply to a poll of a command, from either command status endpoint. */
	public ServiceStatusResponse getGetCommand() {
		return getCommand;
	}

	public ServiceStatusResponse getAirOpenServiceStatus() {
		return read(RequestType.airOpen, ServiceStatusResponse.class);
	}

	public ServiceStatusResponse getAirCloseServiceStatus() {
		return read(RequestType.airClose, ServiceStatusResponse.class);
	}

	public ServiceStatusResponse getWindowLockServiceStatus() {
		return read(RequestType.windowLock, ServiceStatusResponse.class);
	}

	public ServiceStatusResponse getWindowUnLockServiceStatus() {
		return read(RequestType.windowUnlock, ServiceStatusResponse.class);
	}
}
