/*
 * Carries a VIN with three pictures as raw byte arrays; the arrays are kept as passed, not copied.
 */
package ixlavik.hanteng.app.android.model.request.user;

/**
 * Body that uploads the sign-up pictures.
 */
public class RegisterAddPicRequestModel {
	private String vin;
	private byte[] pic1;
	private byte[] pic2;
	private byte[] pic3;

	public RegisterAddPicRequestModel(String vin, byte[] pic1, byte[] pic2, byte[] pic3) {
		this.vin = vin;
		this.pic1 = pic1;
		this.pic2 = pic2;
		this.pic3 = pic3;
	}
}
