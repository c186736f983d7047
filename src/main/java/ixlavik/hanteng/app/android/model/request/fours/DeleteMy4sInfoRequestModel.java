package ixlavik.hanteng.app.android.model.request.fours;

/**
 * Body that removes a 4S shop from the own list.
 */
public class DeleteMy4sInfoRequestModel {
	private int id;

	public DeleteMy4sInfoRequestModel(int id) {
		this.id = id;
	}
}
