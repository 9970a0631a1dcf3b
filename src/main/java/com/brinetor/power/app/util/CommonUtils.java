/*
 * Static helpers plus two kinds of shared static: duzixunModels, a mutable list any screen can
 * fill or replace, and the constant strings. Preferences go through two private file names. The
 * file and picture helpers log or return null instead of throwing. The date helpers turn a
 * dateline of decimal seconds into milliseconds or display text.
 */
package com.brinetor.power.app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by the screens: preferences, the picture folder, network state, files, picked
 * pictures, the request key and the dates of forum threads.
 */
public class CommonUtils {

	/**
	 * The app's folder under external storage, relative and ending with "/", so a file name can be
	 * appended directly.
	 */
	public static final String imageDirectory = "nuclear/";

	/**
	 * The articles a detail screen pages through, in list order.
	 */
	public static List<DuzixunModel> duzixunModels = new ArrayList<DuzixunModel>();

	/** What a failed request tells the user. */
	public static final String NETWORK_ERROR = "网络异常，请稍后重试";

	/**
	 * Package-visible; this is the pattern formatTimestamp writes, with hours from 00 to 23.
	 */
	static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * These are the preference file names; changing either leaves the values saved under the old
	 * name unreachable.
	 */
	private static final String NUCLEAR_PREFERENCES = "nuclear";
	private static final String FIRST_USE_PREFERENCES = "nuclear_first_use";

	/**
	 * The app's own preferences: login data (uid, a_mid, ...) and the section titles.
	 */
	public static SharedPreferences getNuclearPreferences(Context context) {
		// MODE_PRIVATE keeps the file to this app, and repeated calls with the same name return
		// the same SharedPreferences object.
		return context.getSharedPreferences(NUCLEAR_PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * Preferences that only remember whether the guide pages were shown.
	 */
	public static SharedPreferences getFirstUsePreferences(Context context) {
		return context.getSharedPreferences(FIRST_USE_PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * The MD5 digest of the UTF-8 bytes of text, as 32 lower-case hex digits.
	 */
	public static String md5Hash(String text) {
		try {
			// Every Java platform must provide MD5 and UTF-8, so the catches below only wrap
			// failures that cannot occur. A null text throws NullPointerException.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(32);
			for (byte b : digest) {
				// For example, byte 0xA3 is -93 as a signed byte: (b >> 4) & 0xf is 10, giving
				// 'a', and b & 0xf is 3, giving '3'. The mask keeps the sign bits out, and every
				// byte yields two digits, so leading zeros are kept.
				hex.append(Character.forDigit((b >> 4) & 0xf, 16));
				hex.append(Character.forDigit(b & 0xf, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		// A null active network, as in airplane mode, counts as unavailable, and so does one that
		// is still connecting.
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Shows a request's error message to the user.
	 */
	public static void showErrorMessage(String message, Context context) {
		// Like any Toast, this needs a thread with a Looper, normally the main thread.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A request failed on the network or the server: closes the screen's progress dialog, when one
	 * shows, and tells the user to try again later.
	 */
	public static void showNetworkError(Context context, Dialog dialog) {
		// Accepts null for screens without a dialog; the isShowing check skips a dialog that is
		// already gone.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		Toast.makeText(context, NETWORK_ERROR, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The server's answer parsed as type, or null when the body is empty or not JSON: such an
	 * answer counts as a failed request.
	 */
	public static <T> T parseAnswer(String body, Class<T> type) {
		try {
			// A new Gson on each call keeps no state between calls. An empty body returns null
			// without an exception.
			return new Gson().fromJson(body, type);
		} catch (JsonSyntaxException e) {
			return null;
		}
	}

	/**
	 * How long text counts against a length limit: a Chinese (or any other non-ASCII) character
	 * counts 1, an ASCII character counts half, and a half left over counts as 1. So "标题" is 2
	 * and "abc" is 2.
	 */
	public static int getDisplayLength(String text) {
		int halves = 0;
		for (int i = 0; i < text.length(); i++) {
			// A char below 128 is ASCII and counts one half; for example, "标题a" gives 2 + 2 + 1 =
			// 5 halves.
			halves += text.charAt(i) < 128 ? 1 : 2;
		}
		// Adding 1 before the integer division rounds a leftover half up: 5 halves give 3, and 4
		// halves give 2.
		return (halves + 1) / 2;
	}

	/**
	 * @param dateline Unix time in seconds as decimal text
	 * @return that moment as "yyyy-MM-dd HH:mm:ss" in the device's zone, the input of
	 *         TimeFormatter.format
	 */
	public static String formatTimestamp(String dateline) {
		// A new SimpleDateFormat on each call, because the class is not thread-safe. Locale.US
		// keeps the digits ASCII in any device language; the time zone stays the device default.
		return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.US).format(new Date(parseDateline(dateline)));
	}

	/**
	 * @param dateline Unix time in seconds as decimal text
	 * @return the moment in milliseconds, the input of TimeFormatter.formatTime
	 */
	public static long parseDateline(String dateline) {
		// For example, "60" becomes 60000. trim allows surrounding spaces; other non-digits throw
		// NumberFormatException, and null throws NullPointerException at trim.
		return Long.parseLong(dateline.trim()) * 1000L;
	}

	/**
	 * The file path behind a picked picture: a content:// address is looked up in the MediaStore
	 * DATA column, a file:// address gives its path. Null when neither yields one.
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		// A null scheme matches neither branch and ends in null; a null uri throws here.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		if ("content".equals(uri.getScheme())) {
			String[] projection = { MediaStore.Images.Media.DATA };
			// The query can return null, or a row whose DATA is null, and both end as null here. A
			// provider without a DATA column makes getColumnIndexOrThrow throw
			// IllegalArgumentException.
			Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
			if (cursor == null) {
				return null;
			}
			try {
				if (cursor.moveToFirst()) {
					return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				}
			} finally {
				// Closed in finally, so the cursor is released on every path, including a throw.
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * The file path behind the picture that a picker's result intent carries, or null.
	 */
	public static String getPathFromIntent(Context context, Intent intent) {
		// A picker that returns no data gives null here; a null intent throws
		// NullPointerException.
		Uri uri = intent.getData();
		if (uri == null) {
			return null;
		}
		return getPathFromUri(context, uri);
	}

	/**
	 * Copies the bytes of source into target, replacing what target held. A failure is logged.
	 */
	public static void copyFile(File source, File target) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(source);
			// If opening target fails, source is already open, and the finally block still closes
			// it.
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			out.flush();
		} catch (IOException e) {
			// Callers get no result back, so success has to be checked on the target file itself,
			// for example by its length.
			Logger.logError("copy file failed: " + e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Logger.logError("close failed: " + e.getMessage());
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Logger.logError("close failed: " + e.getMessage());
				}
			}
		}
	}

	/**
	 * Deletes file, and when it is a folder everything under it.
	 */
	public static void deleteRecursively(File file) {
		// listFiles returns null for a plain file or an unreadable folder, so the recursion stops
		// there.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				// Children go first, because a folder can only be deleted once it is empty.
				deleteRecursively(child);
			}
		}
		// Runs on the item itself after its children; a file that does not exist just makes delete
		// return false.
		file.delete();
	}

	/**
	 * Makes the folder at path and any missing parents.
	 */
	public static void createDirectory(String path) {
		// mkdirs returns false when the folder already exists, and that result is ignored, so a
		// repeat call does nothing more.
		new File(path).mkdirs();
	}

	public static Bitmap loadBitmap(String path) {
		// Decodes at full size with no scaling, unlike BitmapUtils.decodeFile; the result is null
		// when the file is missing or not an image.
		return BitmapFactory.decodeFile(path);
	}
}
