/*
 * Part of the content server's working replacement (see ContentServer): uploads, stored in memory
 * and served back, and the seeded images under files/ beside this file.
 */
package contentserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;

final class FilesApi {

	static final String FILES_URL = "http://i.powerapp.example/files/";

	static void register(final ContentServer server) {
		final Store store = server.store;

		// A file sent as the multipart part "res" by a logged-in user; ext names its type. The
		// answer's i is the URL that serves it back. An avatar (a_type 1) becomes the user's.
		server.route("/up/upLoadAciton", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			ContentServer.Upload upload = request.files.get("res");
			if (upload == null || upload.bytes.length == 0) {
				return Json.fail("上传文件为空");
			}
			String ext = request.get("ext").isEmpty() ? "png" : request.get("ext");
			String name = store.nextId() + "." + ext;
			store.files.put(name, new ContentServer.FileBody(upload.contentType, upload.bytes));
			String url = FILES_URL + name;
			if (request.get("a_type").equals("1")) {
				user.addProperty("a_small", url);
				user.addProperty("a_mid", url);
				user.addProperty("a_big", url);
			}
			return Json.ok("上传成功", new JsonPrimitive(url));
		});

		server.route("/files/*", request -> {
			String name = request.path.substring("/files/".length());
			ContentServer.FileBody file = store.files.get(name);
			if (file == null) {
				InputStream in = FilesApi.class.getResourceAsStream("files/" + name);
				if (in == null) {
					return null;
				}
				try {
					file = new ContentServer.FileBody(name.endsWith(".png") ? "image/png" : "application/octet-stream", ContentServer.readAll(in));
				} finally {
					in.close();
				}
				store.files.put(name, file);
			}
			return file;
		});
	}
}
