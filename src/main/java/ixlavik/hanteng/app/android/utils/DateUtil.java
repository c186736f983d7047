package ixlavik.hanteng.app.android.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/** Now, as "yyyy-MM-dd HH:mm:ss". */
	public static String getCurrentTime2() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	/** Whole seconds from begin to now. */
	public static long getIntervalCalendarSeconds(Calendar now, Calendar begin) {
		return (now.getTimeInMillis() - begin.getTimeInMillis()) / 1000;
	}
}
