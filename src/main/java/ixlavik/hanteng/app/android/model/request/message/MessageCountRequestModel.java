package ixlavik.hanteng.app.android.model.request.message;

/**
 * Body of the message, message count and maintenance queries.
 */
public class MessageCountRequestModel {
	private String vin;

	public MessageCountRequestModel(String vin) {
		this.vin = vin;
	}
}
