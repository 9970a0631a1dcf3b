/*
 * Part of the content server's working replacement (see ContentServer): what concerns a user's own
 * publications. The replies that others wrote to the user's threads come from the forum's tables
 * (see ForumApi): threads whose author is the user, and their rows in "posts". What the user
 * published: threads (author the username), shows (articles whose uid is the user's, see
 * ShowApi) and event works ("active_works" with user_id).
 */
package contentserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PublishApi {

	static void register(final ContentServer server) {
		final Store store = server.store;

		// One page (cp, ps) of the replies that others wrote to a logged-in user's threads, latest
		// first, each with its thread's plate (fid) and the thread itself as parent_data.
		server.route("/publish/myMessage", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			String username = user.get("username").getAsString();
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject thread : store.where("threads", "author", username)) {
				for (JsonObject post : store.where("posts", "tid", thread.get("tid").getAsString())) {
					if (!post.get("author").getAsString().equals(username)) {
						JsonObject row = post.deepCopy();
						row.addProperty("fid", thread.get("fid").getAsString());
						row.add("parent_data", thread.deepCopy());
						rows.add(row);
					}
				}
			}
			ArticleApi.newestFirst(rows, "dateline");
			return Json.page(rows, request);
		});

		// One page (cp, ps) of what a logged-in user published, latest first, by type: 2 threads,
		// 1 shows, 3 event works.
		server.route("/publish/myPublish", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			List<JsonObject> rows;
			if (request.get("type").equals("2")) {
				rows = store.where("threads", "author", user.get("username").getAsString());
				ArticleApi.newestFirst(rows, "dateline");
			} else if (request.get("type").equals("1")) {
				rows = store.where("articles", "uid", request.get("uid"));
				ArticleApi.newestFirst(rows, "created_time");
			} else if (request.get("type").equals("3")) {
				rows = store.where("active_works", "user_id", request.get("uid"));
				ArticleApi.newestFirst(rows, "created_time");
			} else {
				return Json.fail("类型错误");
			}
			return Json.page(rows, request);
		});
	}
}
