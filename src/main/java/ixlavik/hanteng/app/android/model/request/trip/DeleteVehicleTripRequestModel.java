/*
 * Names one trip of one vehicle to delete, by its id and its start time together.
 */
package ixlavik.hanteng.app.android.model.request.trip;

/**
 * Body that deletes one trip.
 */
public class DeleteVehicleTripRequestModel {
	private String vin;
	private long tripId;
	private String startTime;

	public DeleteVehicleTripRequestModel(String vin, long tripId, String startTime) {
		this.vin = vin;
		this.tripId = tripId;
		this.startTime = startTime;
	}
}
