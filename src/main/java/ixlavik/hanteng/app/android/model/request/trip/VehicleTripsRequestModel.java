package ixlavik.hanteng.app.android.model.request.trip;

/**
 * Body of a query for the trips in a time span.
 */
public class VehicleTripsRequestModel {
	private String vin;
	private String startTime;
	private String stopTime;

	public VehicleTripsRequestModel(String vin, String startTime, String stopTime) {
		this.vin = vin;
		this.startTime = startTime;
		this.stopTime = stopTime;
	}
}
