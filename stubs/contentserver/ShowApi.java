/*
 * Part of the content server's working replacement (see ContentServer): posting a show. A show is
 * an article (table "articles") in one of the shows' sub-categories (parent 5), with its photos
 * and their texts in upload_content, a list of {"pic","content"} as the app's DuzixunModel reads it,
 * and the poster's uid.
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ShowApi {

	static void register(final ContentServer server) {
		final Store store = server.store;

		// A logged-in user posts a show (title) into the first category of cids. With is_from 1
		// content is the photos as JSON [{"pic","content"}] (their uploaded URLs and texts);
		// otherwise one photo (pic) with its text (content).
		server.route("/cates/createShow", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			if (request.get("title").trim().isEmpty()) {
				return Json.fail("标题不能为空");
			}
			JsonObject category = store.first("categories", "id", request.get("cids").split(",")[0]);
			if (category == null || !category.get("parent_id").getAsString().equals("5")) {
				return Json.fail("分类不存在");
			}
			JsonArray posted = new JsonArray();
			if (request.get("is_from").equals("1")) {
				try {
					posted = JsonParser.parseString(request.get("content")).getAsJsonArray();
				} catch (RuntimeException e) {
					return Json.fail("内容格式错误");
				}
			} else {
				JsonObject photo = new JsonObject();
				photo.addProperty("pic", request.get("pic"));
				photo.addProperty("content", request.get("content"));
				posted.add(photo);
			}
			JsonArray photos = new JsonArray();
			for (JsonElement element : posted) {
				JsonObject photo = element.getAsJsonObject();
				if (!ArticleApi.text(photo, "pic").isEmpty() || !ArticleApi.text(photo, "content").isEmpty()) {
					photos.add(photo);
				}
			}
			if (photos.size() == 0) {
				return Json.fail("内容不能为空");
			}
			long now = System.currentTimeMillis() / 1000;
			JsonObject show = new JsonObject();
			show.addProperty("id", store.nextId());
			show.addProperty("cid", category.get("id").getAsString());
			show.addProperty("name", request.get("title").trim());
			show.addProperty("uid", user.get("uid").getAsString());
			show.addProperty("author", user.get("realname").getAsString());
			show.addProperty("author_unit", user.get("company").getAsString());
			show.addProperty("thumb", ArticleApi.text(photos.get(0).getAsJsonObject(), "pic"));
			show.addProperty("brief", ArticleApi.text(photos.get(0).getAsJsonObject(), "content"));
			show.add("upload_content", photos);
			show.addProperty("is_deal_type", "0");
			show.addProperty("video_url", "");
			show.addProperty("read_num", "0");
			show.addProperty("praise_num", "0");
			show.addProperty("created_time", String.valueOf(now));
			show.addProperty("show_created_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now * 1000)));
			store.table("articles").add(show);
			return Json.ok("发布成功", null);
		});
	}
}
