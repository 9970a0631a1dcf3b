/*
 * Stand-in for the UMeng analytics SDK's stream helper that u.aly.iy calls: reads a stream whole
 * and closes it.
 */
package u.aly;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class gs {

	public static byte[] b(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	public static void c(Closeable closeable) throws IOException {
		if (closeable != null) {
			closeable.close();
		}
	}
}
