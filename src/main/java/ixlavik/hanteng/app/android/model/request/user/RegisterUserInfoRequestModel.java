package ixlavik.hanteng.app.android.model.request.user;

/**
 * Body that checks the owner's name and ID card against the VIN.
 */
public class RegisterUserInfoRequestModel {
	private String phone;
	private String userName;
	private String vin;
	private String idCard;

	public RegisterUserInfoRequestModel(String phone, String userName, String vin, String idCard) {
		this.phone = phone;
		this.userName = userName;
		this.vin = vin;
		this.idCard = idCard;
	}
}
