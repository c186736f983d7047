package ixlavik.hanteng.app.android.model.request.user;

/**
 * Body that checks a sign-up SMS code.
 */
public class RegisterCodeRequestModel {
	private String phone;
	private String code;

	public RegisterCodeRequestModel(String phone, String code) {
		this.phone = phone;
		this.code = code;
	}
}
