package ixlavik.hanteng.app.android.model.request.poi;

/**
 * Body of a vehicle position query.
 */
public class VehiclePositionRequestModel {
	private String vin;

	public VehiclePositionRequestModel(String vin) {
		this.vin = vin;
	}
}
