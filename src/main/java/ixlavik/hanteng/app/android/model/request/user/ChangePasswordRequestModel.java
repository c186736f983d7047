/*
 * Carries the user id together with both the current and the new password in one body.
 */
package ixlavik.hanteng.app.android.model.request.user;

/**
 * Body that changes the user's password.
 */
public class ChangePasswordRequestModel {
	private String userId;
	private String oldPassword;
	private String newPassword;

	public ChangePasswordRequestModel(String userId, String oldPassword, String newPassword) {
		this.userId = userId;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}
}
