/*
 * Checks TimeFormatter's three entry points: formatTime on epoch milliseconds, format on a
 * yyyy-MM-dd HH:mm:ss string, and formatTimestamp on Unix seconds. A time less than a day old is
 * given relative to now (刚刚, minutes, hours), a day or more gives yyyy-MM-dd HH:mm, and a future
 * time also reads 刚刚. The zone is fixed to Asia/Shanghai around each test so that absolute dates
 * are stable.
 */
package com.brinetor.power.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TimeFormatterTest {

	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;

	private TimeZone savedZone;

	@Before
	public void setZone() {
		savedZone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(savedZone);
	}

	@Test
	public void formatTimeIsRelativeUnderADayThenADate() {
		// Later clock reads inside the formatter only add elapsed time, and each case sits at or
		// just above the lower edge of its bucket, so the result can't shift.
		long now = System.currentTimeMillis();
		assertEquals("刚刚", TimeFormatter.formatTime(now - 30 * 1000L));
		assertEquals("刚刚", TimeFormatter.formatTime(now + HOUR));
		assertEquals("1分钟前", TimeFormatter.formatTime(now - MINUTE));
		assertEquals("59分钟前", TimeFormatter.formatTime(now - 59 * MINUTE));
		assertEquals("1小时前", TimeFormatter.formatTime(now - HOUR));
		assertEquals("23小时前", TimeFormatter.formatTime(now - 23 * HOUR));
		// At 24 hours the exact date depends on today, so only its shape is checked.
		assertTrue(TimeFormatter.formatTime(now - 24 * HOUR).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
		assertEquals("2014-12-08 08:53", TimeFormatter.formatTime(1418000000000L));
	}

	@Test
	public void formatTakesTheOutputOfCommonUtilsFormatTimestamp() {
		assertEquals("2014-12-08 08:53", TimeFormatter.format(CommonUtils.formatTimestamp("1418000000")));
		// Two hours ago is written in the pattern that CommonUtils.formatTimestamp produces, so
		// format can read it back.
		String twoHoursAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
				.format(new Date(System.currentTimeMillis() - 2 * HOUR));
		assertEquals("2小时前", TimeFormatter.format(twoHoursAgo));
		// Text that does not parse as that pattern must come back unchanged.
		assertEquals("昨天", TimeFormatter.format("昨天"));
	}

	@Test
	public void formatTimestampTakesUnixSeconds() {
		assertEquals("2014-12-08 08:53", TimeFormatter.formatTimestamp("1418000000"));
		// Integer division drops up to 999 ms, which only makes the age a little over ten minutes
		// and keeps it in the ten-minute bucket.
		long tenMinutesAgo = (System.currentTimeMillis() - 10 * MINUTE) / 1000;
		assertEquals("10分钟前", TimeFormatter.formatTimestamp(String.valueOf(tenMinutesAgo)));
	}
}
