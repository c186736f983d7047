/*
 * True for null or zero-length text; whitespace counts as content.
 */
package ixlavik.hanteng.app.android.utils;

public class StringUtil {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
