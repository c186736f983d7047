package ixlavik.hanteng.app.android.model.request.vehicle;

/**
 * Body of a live status query, read from the vehicle itself.
 */
public class RealSearchRequestModel {
	private String vin;

	public RealSearchRequestModel(String vin) {
		this.vin = vin;
	}
}
