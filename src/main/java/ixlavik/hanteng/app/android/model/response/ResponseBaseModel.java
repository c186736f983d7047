package ixlavik.hanteng.app.android.model.response;

/**
 * The envelope of every reply: a code, a message and the payload, which is JSON text that the
 * data store and the screens read.
 */
public class ResponseBaseModel {
	private int code;
	private String message;
	private String payload;

	/** A reply made on this side, for a request that reached no answer. */
	public ResponseBaseModel(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getPayload() {
		return payload;
	}
}
