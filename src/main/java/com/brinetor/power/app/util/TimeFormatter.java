/*
 * Three entry points take a moment as milliseconds, as date-time text or as seconds text. All of
 * them funnel into formatTime, which buckets the moment's age against the current clock.
 */
package com.brinetor.power.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a moment into the text shown beside a post or comment, in the device's time zone:
 * under a minute ago "刚刚", under an hour "N分钟前", under a day "N小时前", older ones
 * "yyyy-MM-dd HH:mm". A moment in the future counts as "刚刚".
 */
public class TimeFormatter {

	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;

	/**
	 * @param millis the moment in milliseconds since 1970 (as CommonUtils.parseDateline gives)
	 */
	public static String formatTime(long millis) {
		// The difference is negative when millis lies ahead of the clock, so such a moment falls
		// into the first branch.
		long diff = System.currentTimeMillis() - millis;
		if (diff < MINUTE) {
			return "刚刚";
		}
		if (diff < HOUR) {
			// Integer division rounds down: 119999 ms ago gives 1分钟前, and 3599999 ms ago gives
			// 59分钟前.
			return diff / MINUTE + "分钟前";
		}
		if (diff < DAY) {
			return diff / HOUR + "小时前";
		}
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe.
		// Locale.US keeps the digits ASCII, and the time zone is the JVM default.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
	}

	/**
	 * @param dateTime "yyyy-MM-dd HH:mm:ss" in the device's zone, as CommonUtils.formatTimestamp
	 *                 gives; text in another shape is returned as it is
	 */
	public static String format(String dateTime) {
		try {
			// Parses with the same pattern CommonUtils uses, in the default zone. Only
			// ParseException is caught, so a null argument still throws.
			return formatTime(new SimpleDateFormat(CommonUtils.DATE_TIME_PATTERN, Locale.US).parse(dateTime).getTime());
		} catch (ParseException e) {
			return dateTime;
		}
	}

	/**
	 * @param seconds Unix time in seconds as decimal text, such as a comment's created_time
	 */
	public static String formatTimestamp(String seconds) {
		// Seconds become milliseconds here. Text that is not a whole number after trimming throws
		// NumberFormatException, which this method does not catch.
		return formatTime(Long.parseLong(seconds.trim()) * 1000L);
	}
}
