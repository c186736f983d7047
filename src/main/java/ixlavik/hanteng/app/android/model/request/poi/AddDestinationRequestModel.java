/*
 * Holds one destination to save for a vehicle, with its coordinates as text; the send-to-car body
 * extends it and so carries the same fields.
 */
package ixlavik.hanteng.app.android.model.request.poi;

/**
 * Body that saves a destination.
 */
public class AddDestinationRequestModel {
	private String vin;
	private String name;
	private String address;
	private String phone;
	private String latitude;
	private String longitude;
	private String creattime;

	public AddDestinationRequestModel(String vin, String name, String address, String phone,
			String latitude, String longitude, String creattime) {
		this.vin = vin;
		this.name = name;
		this.address = address;
		this.phone = phone;
		this.latitude = latitude;
		this.longitude = longitude;
		this.creattime = creattime;
	}
}
