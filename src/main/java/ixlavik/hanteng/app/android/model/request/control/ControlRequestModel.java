package ixlavik.hanteng.app.android.model.request.control;

/**
 * Body of every remote control command.
 */
public class ControlRequestModel {
	private String vin;

	public ControlRequestModel(String vin) {
		this.vin = vin;
	}
}
