package ixlavik.hanteng.app.android.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The payload of a reply to a command or query: whether the service took it, and for a command
 * the id under which its execution is polled.
 */
public class ServiceStatusResponse {
	@SerializedName("ServiceStatus")
	private ServiceStatus serviceStatus;

	public ServiceStatus getServiceStatus() {
		return serviceStatus;
	}

	public static class ServiceStatus {
		/** "OK", "REJECT" or another failure. */
		private String status;
		private String failureDescription;
		/** "WAITING", "WORKING", "EXECUTED", "TIMEOUT" or another failure. */
		private String execution;
		private String customerServiceId;

		public String getStatus() {
			return status;
		}

		public String getFailureDescription() {
			return failureDescription;
		}

		public String getExecution() {
			return execution;
		}

		public String getCustomerServiceId() {
			return customerServiceId;
		}
	}
}
