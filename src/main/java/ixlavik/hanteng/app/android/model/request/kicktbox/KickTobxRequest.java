package ixlavik.hanteng.app.android.model.request.kicktbox;

/**
 * Body that wakes the vehicle's telematics box.
 */
public class KickTobxRequest {
	private String vin;

	public KickTobxRequest(String vin) {
		this.vin = vin;
	}
}
