package ixlavik.hanteng.app.android.model.request.upgrade;

/**
 * Body of a query for a newer app version.
 */
public class OnLineUpGradeRequest {
	private String appType;
	private String version;

	public OnLineUpGradeRequest(String appType, String version) {
		this.appType = appType;
		this.version = version;
	}
}
