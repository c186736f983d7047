package ixlavik.hanteng.app.android.model.request.message;

/**
 * Body that opens or deletes one message by its id, or deletes all messages of a vehicle.
 */
public class MessageOpenRequestModel {
	private String vin;
	private String messageId;

	public MessageOpenRequestModel(String messageId) {
		this.messageId = messageId;
	}

	public MessageOpenRequestModel(String vin, String messageId) {
		this.vin = vin;
		this.messageId = messageId;
	}
}
