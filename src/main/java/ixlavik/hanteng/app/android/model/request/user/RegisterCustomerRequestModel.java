package ixlavik.hanteng.app.android.model.request.user;

/**
 * Body that creates the account in the last sign-up step.
 */
public class RegisterCustomerRequestModel {
	private String vin;
	private String loginName;
	private String passWord;
	private String pin;

	public RegisterCustomerRequestModel(String vin, String loginName, String passWord, String pin) {
		this.vin = vin;
		this.loginName = loginName;
		this.passWord = passWord;
		this.pin = pin;
	}
}
