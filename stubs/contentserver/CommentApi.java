/*
 * Part of the content server's working replacement (see ContentServer): the comments on articles
 * (shows, Xiangshijie), in the "comments" table, each row in the shape of the app's
 * XiangshijieCommentModel.
 */
package contentserver;

import com.google.gson.JsonObject;

import java.util.List;

final class CommentApi {

	static void register(final ContentServer server) {
		final Store store = server.store;

		// One page (cp, ps) of an article's (aid) comments, newest first.
		server.route("/comment/getCommentList", request -> {
			List<JsonObject> rows = store.where("comments", "aid", request.get("aid"));
			ArticleApi.newestFirst(rows, "created_time");
			return Json.page(rows, request);
		});

		// A logged-in user's comment (content) on an article (aid).
		server.route("/comment/addComment", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			if (request.get("content").trim().isEmpty()) {
				return Json.fail("评论内容不能为空");
			}
			if (store.first("articles", "id", request.get("aid")) == null) {
				return Json.fail("文章不存在");
			}
			JsonObject comment = new JsonObject();
			comment.addProperty("id", store.nextId());
			comment.addProperty("aid", request.get("aid"));
			comment.addProperty("content", request.get("content").trim());
			comment.addProperty("uid", user.get("uid").getAsString());
			comment.addProperty("realname", user.get("realname").getAsString());
			comment.addProperty("a_mid", user.get("a_mid").getAsString());
			comment.addProperty("a_small", user.get("a_small").getAsString());
			comment.addProperty("created_time", String.valueOf(System.currentTimeMillis() / 1000));
			store.table("comments").add(comment);
			return Json.ok("评论成功", null);
		});
	}
}
