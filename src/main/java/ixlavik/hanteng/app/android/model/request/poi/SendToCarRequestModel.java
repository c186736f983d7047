package ixlavik.hanteng.app.android.model.request.poi;

/**
 * Body that sends a destination to the vehicle's navigation; it carries what a saved one does.
 */
public class SendToCarRequestModel extends AddDestinationRequestModel {

	public SendToCarRequestModel(String vin, String name, String address, String phone,
			String latitude, String longitude, String creattime) {
		super(vin, name, address, phone, latitude, longitude, creattime);
	}
}
