package ixlavik.hanteng.app.android;

import android.app.Application;
import android.content.Context;

/**
 * The app; its context serves the toasts, the resources and the files of the whole app.
 */
public class SRApplication extends Application {
	public static Context mContext;
	private static SRApplication instance;

	/** Set while the windows are known to be open, whatever the vehicle last reported. */
	public boolean mIsWindowsOpen;

	public static SRApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mContext = this;
	}
}
