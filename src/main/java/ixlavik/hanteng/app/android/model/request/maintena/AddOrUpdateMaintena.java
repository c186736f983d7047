/*
 * Holds one vehicle's maintenance plan: the service intervals by mileage and by time, and the last
 * service's mileage and time.
 */
package ixlavik.hanteng.app.android.model.request.maintena;

/**
 * Body that sets the vehicle's maintenance plan.
 */
public class AddOrUpdateMaintena {
	private String vin;
	private String intervalMileage;
	/**
	 * The only interval held as a number; the mileages travel as text.
	 */
	private int intervalTime;
	private String lastMileage;
	private String lastTime;
	private int id;

	public AddOrUpdateMaintena(String vin, String intervalMileage, int intervalTime,
			String lastMileage, String lastTime, int id) {
		this.vin = vin;
		this.intervalMileage = intervalMileage;
		this.intervalTime = intervalTime;
		this.lastMileage = lastMileage;
		this.lastTime = lastTime;
		this.id = id;
	}
}
