package ixlavik.hanteng.app.android.model.request.command;

/**
 * Body of a poll for a command's execution.
 */
public class CommandStatusRequestVO {
	private String vin;
	private String customerServiceId;

	public CommandStatusRequestVO(String vin, String customerServiceId) {
		this.vin = vin;
		this.customerServiceId = customerServiceId;
	}
}
