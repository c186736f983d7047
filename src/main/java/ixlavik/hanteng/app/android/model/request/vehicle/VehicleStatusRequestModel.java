package ixlavik.hanteng.app.android.model.request.vehicle;

/**
 * Body of a query for the last known vehicle status.
 */
public class VehicleStatusRequestModel {
	private String vin;

	public VehicleStatusRequestModel(String vin) {
		this.vin = vin;
	}
}
