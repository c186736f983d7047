package ixlavik.hanteng.app.android.model.request.user;

/**
 * Body that updates the vehicle's phone and registration number.
 */
public class UpdateUserVehicle {
	private String vin;
	private String phone;
	private String registrationNumber;
	private String userId;

	public UpdateUserVehicle(String vin, String phone, String registrationNumber, String userId) {
		this.vin = vin;
		this.phone = phone;
		this.registrationNumber = registrationNumber;
		this.userId = userId;
	}
}
