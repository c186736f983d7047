/*
 * Carries the credentials of a sign-in; its reply gives the user and the vehicle.
 */
package ixlavik.hanteng.app.android.model.request.user;

/**
 * Body of a sign-in.
 */
public class LoginRequestModel {
	private String loginName;
	private String passWord;

	public LoginRequestModel(String loginName, String passWord) {
		this.loginName = loginName;
		this.passWord = passWord;
	}
}
