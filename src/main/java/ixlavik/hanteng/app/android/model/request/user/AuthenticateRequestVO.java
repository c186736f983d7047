package ixlavik.hanteng.app.android.model.request.user;

/**
 * Body that authenticates the user for the vehicle.
 */
public class AuthenticateRequestVO {
	private String userId;
	private String vin;

	public AuthenticateRequestVO(String userId, String vin) {
		this.userId = userId;
		this.vin = vin;
	}
}
