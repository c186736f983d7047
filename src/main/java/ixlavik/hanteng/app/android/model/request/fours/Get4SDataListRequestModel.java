package ixlavik.hanteng.app.android.model.request.fours;

/**
 * Body of a 4S shop search.
 */
public class Get4SDataListRequestModel {
	private String keyword;

	public Get4SDataListRequestModel(String keyword) {
		this.keyword = keyword;
	}
}
