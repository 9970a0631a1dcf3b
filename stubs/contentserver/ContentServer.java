/*
 * Working replacement of the app's content server, which can't be had here. One HTTP server (the
 * JDK's com.sun.net.httpserver) with its data in memory, seeded at start from seed.json beside
 * this file. It serves by path whatever the host, so the app reaches it unchanged when the JVM's
 * http.proxyHost/http.proxyPort point at it (start() sets them). Answers are JSON in the shapes
 * that the app's model classes parse: {"s":1,"m":"...","i":{...}}.
 */
package contentserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ContentServer {

	/** One path's work: returns the JSON answer, or a FileBody for a file. */
	public interface Handler {
		Object handle(Request request) throws IOException;
	}

	/** A stored file served back as it was uploaded. */
	public static class FileBody {
		final String contentType;
		final byte[] bytes;

		public FileBody(String contentType, byte[] bytes) {
			this.contentType = contentType;
			this.bytes = bytes;
		}
	}

	/** What a request carries: its path, and its parameters from the query, form or multipart body. */
	public static class Request {
		public final String path;
		public final Map<String, String> params = new HashMap<String, String>();
		public final Map<String, Upload> files = new HashMap<String, Upload>();

		Request(String path) {
			this.path = path;
		}

		public String get(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public int getInt(String name, int fallback) {
			try {
				return Integer.parseInt(get(name).trim());
			} catch (NumberFormatException e) {
				return fallback;
			}
		}
	}

	/** A file part of a multipart body. */
	public static class Upload {
		public final String fileName;
		public final String contentType;
		public final byte[] bytes;

		Upload(String fileName, String contentType, byte[] bytes) {
			this.fileName = fileName;
			this.contentType = contentType;
			this.bytes = bytes;
		}
	}

	public final Store store;
	private final Map<String, Handler> routes = new HashMap<String, Handler>();
	private HttpServer server;

	public ContentServer() throws IOException {
		store = Store.seeded();
		AccountApi.register(this);
		FilesApi.register(this);
		ArticleApi.register(this);
		CollectApi.register(this);
		EventApi.register(this);
		ForumApi.register(this);
		CommentApi.register(this);
		ShowApi.register(this);
		PublishApi.register(this);
	}

	public void route(String path, Handler handler) {
		routes.put(path, handler);
	}

	/** Starts on a free port of this machine and points the JVM's HTTP proxy settings at it. */
	public static ContentServer start() throws IOException {
		ContentServer contentServer = new ContentServer();
		contentServer.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		contentServer.server.createContext("/", contentServer::serve);
		contentServer.server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(contentServer.port()));
		return contentServer;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		// Through a proxy the request line holds the whole URL; only its path counts, and the
		// app writes some paths with a doubled slash.
		String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
		Request request = new Request(path);
		parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
		byte[] body = readAll(exchange.getRequestBody());
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		if (contentType != null && contentType.startsWith("multipart/form-data")) {
			Multipart.parse(body, contentType, request);
		} else if (body.length > 0) {
			parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
		}
		Handler handler = routes.get(path);
		if (handler == null) {
			handler = routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "*");
		}
		Object answer;
		int status = 200;
		if (handler == null) {
			status = 404;
			answer = Json.fail("no such path: " + path);
		} else {
			synchronized (store) {
				answer = handler.handle(request);
			}
		}
		byte[] bytes;
		String type;
		if (answer instanceof FileBody) {
			bytes = ((FileBody) answer).bytes;
			type = ((FileBody) answer).contentType;
		} else if (answer == null) {
			status = 404;
			bytes = new byte[0];
			type = "text/plain";
		} else {
			bytes = Json.GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
			type = "application/json; charset=utf-8";
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static void parseQuery(String query, Map<String, String> params) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
