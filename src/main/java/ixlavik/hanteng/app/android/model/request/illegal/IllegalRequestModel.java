package ixlavik.hanteng.app.android.model.request.illegal;

/**
 * Body of a traffic violation query.
 */
public class IllegalRequestModel {
	private String vin;

	public IllegalRequestModel(String vin) {
		this.vin = vin;
	}
}
