package ixlavik.hanteng.app.android.entity;

/**
 * A 4S shop on the vehicle's own list.
 */
public class MyCar4SShop {
	private int id;

	public void setId(int id) {
		this.id = id;
	}
}
