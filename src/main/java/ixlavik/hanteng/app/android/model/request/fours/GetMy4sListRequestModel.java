package ixlavik.hanteng.app.android.model.request.fours;

/**
 * Body of a query for the vehicle's own 4S shops.
 */
public class GetMy4sListRequestModel {
	private String vin;

	public GetMy4sListRequestModel(String vin) {
		this.vin = vin;
	}
}
