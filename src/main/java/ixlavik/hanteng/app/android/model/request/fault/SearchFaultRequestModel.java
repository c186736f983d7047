package ixlavik.hanteng.app.android.model.request.fault;

/**
 * Body of a fault query.
 */
public class SearchFaultRequestModel {
	private String vin;

	public SearchFaultRequestModel(String vin) {
		this.vin = vin;
	}
}
