package ixlavik.hanteng.app.android.model.request.user;

/**
 * Body that asks for a sign-up SMS code.
 */
public class RegisterPhoneRequestModel {
	private String phone;

	public RegisterPhoneRequestModel(String phone) {
		this.phone = phone;
	}
}
