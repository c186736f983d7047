package ixlavik.hanteng.app.android.model.request.poi;

/**
 * Body that deletes a saved destination.
 */
public class DeleteDestinationRequestModel {
	private int id;

	public DeleteDestinationRequestModel(int id) {
		this.id = id;
	}
}
