/*
 * Part of the content server's working replacement (see ContentServer): what concerns a user's own
 * publications. The replies that others wrote to the user's threads come from the forum's tables
 * (see ForumApi): threads whose author is the user, and their rows in "posts".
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
			return Json.page(rows, request.getInt("cp", 1), request.getInt("ps", 10));
		});
	}
}
