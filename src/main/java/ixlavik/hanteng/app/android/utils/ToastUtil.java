/*
 * Shows long toasts from text or a string resource id via SRApplication.mContext, so callers pass
 * no Context.
 */
package ixlavik.hanteng.app.android.utils;

import android.widget.Toast;

import ixlavik.hanteng.app.android.SRApplication;

public class ToastUtil {

    public static void show(String info) {
        Toast.makeText(SRApplication.mContext, info, Toast.LENGTH_LONG).show();
    }

    public static void show(int info) {
        Toast.makeText(SRApplication.mContext, info, Toast.LENGTH_LONG).show();
    }
}
