package ixlavik.hanteng.app.android.model.response;

/**
 * Payloads that describe the signed-in user's vehicle.
 */
public class Vehicle {

	/** The payload of a login reply: the user and the vehicle that the user drives. */
	public static class PayloadVehicleInfo {
		private VehicleInfo vehicleInfo;
		private UserInfo userInfo;

		public VehicleInfo getVehicleInfo() {
			return vehicleInfo;
		}

		public UserInfo getUserInfo() {
			return userInfo;
		}
	}

	public static class VehicleInfo {
		private String vin;

		public String getVin() {
			return vin;
		}
	}

	public static class UserInfo {
		private String userId;

		public String getUserId() {
			return userId;
		}
	}

	/** The payload of a vehicle status reply. */
	public static class VehicleStatus {
		private Heater heater;
		private Windows windows;
		private ControlStatus controlStatus;

		public Heater getHeater() {
			return heater;
		}

		public Windows getWindows() {
			return windows;
		}

		public ControlStatus getControlStatus() {
			return controlStatus;
		}
	}

	public static class Heater {
		/** "1" (or "true") when the air conditioning runs. */
		private String status;
		private String timestamp;

		public String getStatus() {
			return status;
		}

		public String getTimestamp() {
			return timestamp;
		}
	}

	public static class Windows {
		/** true when the windows are open. */
		private boolean windowStatus;
		private String timestamp;

		public boolean getWindowStatus() {
			return windowStatus;
		}

		public String getTimestamp() {
			return timestamp;
		}
	}

	/** The result of the last remote command of each kind: 1 done, 0 not. */
	public static class ControlStatus {
		private int startAirConditioning;
		private int closeAirConditioning;
		private int openWindows;
		private int closeWindows;

		public int getStartAirConditioning() {
			return startAirConditioning;
		}

		public int getCloseAirConditioning() {
			return closeAirConditioning;
		}

		public int getOpenWindows() {
			return openWindows;
		}

		public int getCloseWindows() {
			return closeWindows;
		}
	}
}
