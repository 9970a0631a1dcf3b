/*
 * Pins the helpers of CommonUtils: MD5 hex digests, parsing and formatting of Unix seconds, and a
 * display width in which a CJK character counts as one and an ASCII character as half. The default
 * time zone is forced to Asia/Shanghai before each test and restored after it, because
 * formatTimestamp renders in the default zone.
 */
package com.brinetor.power.app.util;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CommonUtilsTest {

	private TimeZone savedZone;

	@Before
	public void setZone() {
		savedZone = TimeZone.getDefault();
		// Shanghai is UTC+8 with no daylight saving, so every expected time is UTC plus eight
		// hours, as 0 giving 08:00:00 shows.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(savedZone);
	}

	@Test
	public void md5HashIsLowerCaseHexOfUtf8Bytes() {
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", CommonUtils.md5Hash(""));
		assertEquals("202cb962ac59075b964b07152d234b70", CommonUtils.md5Hash("123"));
		assertEquals("a7bac2239fcdcb3a067903d8077c4a07", CommonUtils.md5Hash("中文"));
	}

	@Test
	public void datelineIsUnixSeconds() {
		// Seconds are multiplied by 1000: 1418000000 becomes 1418000000000 ms.
		assertEquals(1418000000000L, CommonUtils.parseDateline("1418000000"));
		// 2014-12-08 00:53:20 UTC is 08:53:20 in Shanghai
		assertEquals("2014-12-08 08:53:20", CommonUtils.formatTimestamp("1418000000"));
		assertEquals("1970-01-01 08:00:00", CommonUtils.formatTimestamp("0"));
	}

	@Test
	public void displayLengthCountsChineseAsOneAndAsciiAsHalf() {
		assertEquals(0, CommonUtils.getDisplayLength(""));
		assertEquals(15, CommonUtils.getDisplayLength("一二三四五六七八九十一二三四五"));
		assertEquals(16, CommonUtils.getDisplayLength("一二三四五六七八九十一二三四五六"));
		// 30 ASCII characters give 15 and 31 give 16: the 15.5 is rounded up.
		assertEquals(15, CommonUtils.getDisplayLength("abcdefghijklmnopqrstuvwxyz1234"));
		assertEquals(16, CommonUtils.getDisplayLength("abcdefghijklmnopqrstuvwxyz12345"));
		// a half left over counts as a whole
		assertEquals(2, CommonUtils.getDisplayLength("a中"));
		// 0.5 + 0.5 + 1 comes to exactly 2, the same result as a中's 1.5 rounded up.
		assertEquals(2, CommonUtils.getDisplayLength("ab中"));
	}
}
