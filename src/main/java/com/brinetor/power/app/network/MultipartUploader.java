/*
 * Builds a multipart/form-data body by hand over HttpURLConnection. The body has a header part
 * that names the field and file, then the raw file bytes copied in 8 KB chunks, then the closing
 * boundary. The status is read only after the whole body is written. Every IOException, including
 * a malformed url, comes out as a NetWorkException with the original as its cause, and the
 * connection is disconnected whenever one was opened.
 */
package com.brinetor.power.app.network;

import android.content.Context;

import com.brinetor.power.app.exception.NetWorkException;
import com.brinetor.power.app.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one file as multipart/form-data and returns the server's response body.
 */
public class MultipartUploader {

	/**
	 * Multipart lines must end in CR LF; the boundaries and headers below rely on it.
	 */
	private static final String LINE_END = "\r\n";

	/**
	 * @param url       the upload address, query string included
	 * @param context   used to check the network first
	 * @param fieldName the form field that carries the file
	 * @param file      the file sent, under its own name
	 * @return the response body, read as UTF-8
	 * @throws NetWorkException when there is no network, the connection fails or the server
	 *                          answers with an HTTP error status
	 */
	public static String upload(String url, Context context, String fieldName, File file) throws NetWorkException {
		// Checked first, so a device with no network fails at once without opening a connection.
		if (!CommonUtils.isNetworkAvailable(context)) {
			throw new NetWorkException("手机网路不可用");
		}
		// The millisecond time makes it unlikely that the boundary also occurs inside the file
		// bytes; if it did, the server would end the part there.
		String boundary = "----NuclearBoundary" + System.currentTimeMillis();
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod("POST");
			// Allows 30 seconds to connect and 30 for each read. A timeout is an IOException, so
			// it reaches the caller as a NetWorkException.
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

			// No streaming mode is set, so HttpURLConnection keeps the whole body in memory until
			// the response is asked for. A large file costs that much memory.
			OutputStream out = connection.getOutputStream();
			try {
				StringBuilder head = new StringBuilder();
				head.append("--").append(boundary).append(LINE_END);
				// fieldName and the file name are inserted as they are, so they must not contain a
				// double quote or a line break.
				head.append("Content-Disposition: form-data; name=\"").append(fieldName)
						.append("\"; filename=\"").append(file.getName()).append("\"").append(LINE_END);
				// The part is labelled as raw bytes whatever the file type is.
				head.append("Content-Type: application/octet-stream").append(LINE_END);
				// This empty line ends the part headers; the file bytes follow directly.
				head.append(LINE_END);
				// Encoding as UTF-8 sends a non-ASCII file name as its UTF-8 bytes.
				out.write(head.toString().getBytes("UTF-8"));

				InputStream in = new FileInputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int count;
					// read may fill less than the buffer and returns -1 only at end of file, so
					// only count bytes are written each time.
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}
				} finally {
					in.close();
				}

				// The CR LF here belongs to the delimiter, not to the file, and the two trailing
				// dashes mark this as the last part.
				out.write((LINE_END + "--" + boundary + "--" + LINE_END).getBytes("UTF-8"));
				out.flush();
			} finally {
				// The body is closed before the status is read, which sends anything still
				// buffered.
				out.close();
			}

			// Any status outside 200 to 299 becomes a NetWorkException such as "HTTP 500", and the
			// body is not read.
			int status = connection.getResponseCode();
			if (status < 200 || status >= 300) {
				throw new NetWorkException("HTTP " + status);
			}
			// The whole body is collected first and decoded once, so a multi-byte character split
			// across two reads stays whole.
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					body.write(buffer, 0, count);
				}
				return new String(body.toByteArray(), "UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// The original exception is kept as the cause; its message may be null.
			throw new NetWorkException(e.getMessage(), e);
		} finally {
			if (connection != null) {
				// Runs on success and on every failure after the connection was opened.
				connection.disconnect();
			}
		}
	}
}
