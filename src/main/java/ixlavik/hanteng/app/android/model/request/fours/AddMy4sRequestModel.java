package ixlavik.hanteng.app.android.model.request.fours;

/**
 * Body that adds a 4S shop to the vehicle's own list.
 */
public class AddMy4sRequestModel {
	private String vin;
	private int id;

	public AddMy4sRequestModel(String vin, int id) {
		this.vin = vin;
		this.id = id;
	}
}
