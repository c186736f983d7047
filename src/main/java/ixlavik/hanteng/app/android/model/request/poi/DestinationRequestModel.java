package ixlavik.hanteng.app.android.model.request.poi;

/**
 * Body of a query for the saved destinations.
 */
public class DestinationRequestModel {
	private String vin;

	public DestinationRequestModel(String vin) {
		this.vin = vin;
	}
}
