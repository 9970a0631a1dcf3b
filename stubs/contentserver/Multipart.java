/*
 * Part of the content server's working replacement (see ContentServer): reads a
 * multipart/form-data body into a request's fields and files.
 */
package contentserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Multipart {

	static void parse(byte[] body, String contentType, ContentServer.Request request) {
		String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int partStart = start + delimiter.length;
			if (partStart + 2 > body.length || (body[partStart] == '-' && body[partStart + 1] == '-')) {
				return;
			}
			partStart += 2;
			int next = indexOf(body, delimiter, partStart);
			if (next < 0) {
				return;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
			String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
			// The part's content ends before the CRLF that precedes the next delimiter.
			byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
			String name = attribute(headers, "name");
			String fileName = attribute(headers, "filename");
			if (fileName == null) {
				request.params.put(name, new String(content, StandardCharsets.UTF_8));
			} else {
				String type = "application/octet-stream";
				for (String line : headers.split("\r\n")) {
					if (line.toLowerCase().startsWith("content-type:")) {
						type = line.substring("content-type:".length()).trim();
					}
				}
				request.files.put(name, new ContentServer.Upload(fileName, type, content));
			}
			start = next;
		}
	}

	private static String attribute(String headers, String name) {
		String key = " " + name + "=\"";
		int at = headers.indexOf(key);
		if (at < 0) {
			key = ";" + name + "=\"";
			at = headers.indexOf(key);
		}
		if (at < 0) {
			return null;
		}
		int from = at + key.length();
		return headers.substring(from, headers.indexOf('"', from));
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int n = from; n <= data.length - pattern.length; n++) {
			for (int m = 0; m < pattern.length; m++) {
				if (data[n + m] != pattern[m]) {
					continue outer;
				}
			}
			return n;
		}
		return -1;
	}
}
