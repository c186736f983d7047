package ixlavik.hanteng.app.android.model.response;

/**
 * The payload of an authenticate reply.
 */
public class AuthenticateResponse {
	private String token;

	public String getToken() {
		return token;
	}
}
