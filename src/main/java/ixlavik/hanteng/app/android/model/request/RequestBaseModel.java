package ixlavik.hanteng.app.android.model.request;

/**
 * The JSON body of one request, as the network manager posts it.
 */
public class RequestBaseModel {
	private String json;

	public RequestBaseModel(String json) {
		this.json = json;
	}

	public String getJson() {
		return json;
	}
}
