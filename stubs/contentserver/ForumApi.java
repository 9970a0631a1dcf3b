/*
 * Part of the content server's working replacement (see ContentServer): the forum. Its plates in
 * the table "plates" (fid, name, icon: the app's RiguandianModel, posts and todayposts counted on
 * answering), their threads in "threads" (rows in the shape of the app's RiguandianSecondModel,
 * fid their plate) and the threads' replies in "posts" (tid, and the app's
 * RiguandianSecondPostModel: position, author, a_mid, message, dateline).
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class ForumApi {

	static void register(final ContentServer server) {
		final Store store = server.store;

		// One page (cp, ps) of the plates, each with its count of threads and of today's.
		server.route("/forum/forumPlates", request -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject plate : store.table("plates")) {
				rows.add(counted(store, plate));
			}
			return Json.page(rows, request);
		});

		// One page (cp, ps) of the threads, those of a plate (fid) or all of them; a keyword (kw)
		// keeps those whose subject or message holds it. Newest first, or with ot 1 (hottest)
		// the most replied first. Each thread shows its latest three replies (posters); the
		// plate comes with its counts.
		server.route("/forum/threadList", request -> {
			String fid = request.get("fid");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject thread : store.table("threads")) {
				if ((fid.isEmpty() || thread.get("fid").getAsString().equals(fid))
						&& ArticleApi.holds(thread, request.get("kw"), "subject", "message")) {
					rows.add(withPosters(store, thread));
				}
			}
			ArticleApi.newestFirst(rows, "dateline");
			if (request.get("ot").equals("1")) {
				Collections.sort(rows, (a, b) -> ArticleApi.count(b, "replies") - ArticleApi.count(a, "replies"));
			}
			JsonObject answer = Json.page(rows, request);
			JsonObject plate = store.first("plates", "fid", fid);
			if (plate != null) {
				answer.getAsJsonObject("i").add("plate", counted(store, plate));
			}
			return answer;
		});

		// A thread (tid) and its replies, by date: latest first, or with ot 1 earliest first.
		server.route("/forum/postList", request -> {
			JsonObject thread = store.first("threads", "tid", request.get("tid"));
			if (thread == null) {
				return Json.fail("帖子不存在");
			}
			List<JsonObject> posts = store.where("posts", "tid", request.get("tid"));
			ArticleApi.newestFirst(posts, "dateline");
			if (request.get("ot").equals("1")) {
				Collections.reverse(posts);
			}
			JsonArray data = new JsonArray();
			for (JsonObject post : posts) {
				data.add(post);
			}
			JsonObject i = new JsonObject();
			i.addProperty("d_t", posts.size());
			i.add("thread", withPosters(store, thread));
			i.add("data", data);
			return Json.ok("", i);
		});

		// A logged-in user's reply (message) to a thread (tid): it takes the next floor and the
		// thread's replies go up.
		server.route("/forum/sendComment", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			if (request.get("message").trim().isEmpty()) {
				return Json.fail("回帖内容不能为空");
			}
			JsonObject thread = store.first("threads", "tid", request.get("tid"));
			if (thread == null) {
				return Json.fail("帖子不存在");
			}
			JsonObject post = new JsonObject();
			post.addProperty("pid", store.nextId());
			post.addProperty("tid", request.get("tid"));
			post.addProperty("position", String.valueOf(store.where("posts", "tid", request.get("tid")).size() + 1));
			post.addProperty("author", user.get("username").getAsString());
			post.addProperty("a_mid", user.get("a_mid").getAsString());
			post.addProperty("message", request.get("message").trim());
			post.addProperty("dateline", String.valueOf(System.currentTimeMillis() / 1000));
			store.table("posts").add(post);
			thread.addProperty("replies", String.valueOf(ArticleApi.count(thread, "replies") + 1));
			return Json.ok("回帖成功", null);
		});

		// A logged-in user's new thread (subject, message) in a plate (fid), with the addresses of
		// its uploaded pictures (pics, comma-separated).
		server.route("/forum/createThread", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			if (request.get("subject").trim().isEmpty() || request.get("message").trim().isEmpty()) {
				return Json.fail("帖子标题和内容不能为空");
			}
			if (store.first("plates", "fid", request.get("fid")) == null) {
				return Json.fail("板块不存在");
			}
			long now = System.currentTimeMillis();
			JsonArray pics = new JsonArray();
			for (String url : request.get("pics").split(",")) {
				if (!url.trim().isEmpty()) {
					JsonObject pic = new JsonObject();
					pic.addProperty("pic", url.trim());
					pics.add(pic);
				}
			}
			JsonObject thread = new JsonObject();
			thread.addProperty("tid", store.nextId());
			thread.addProperty("fid", request.get("fid"));
			thread.addProperty("subject", request.get("subject").trim());
			thread.addProperty("message", request.get("message").trim());
			thread.addProperty("author", user.get("username").getAsString());
			thread.addProperty("a_mid", user.get("a_mid").getAsString());
			thread.addProperty("dateline", String.valueOf(now / 1000));
			thread.addProperty("show_created_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)));
			thread.addProperty("replies", "0");
			thread.addProperty("views", "0");
			thread.addProperty("displayorder", "0");
			thread.addProperty("digest", "0");
			thread.add("pics", pics);
			thread.add("posters", new JsonArray());
			store.table("threads").add(thread);
			return Json.ok("发帖成功", null);
		});
	}

	/** A plate with posts (its threads) and todayposts (those of them since midnight). */
	private static JsonObject counted(Store store, JsonObject plate) {
		long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
		int posts = 0;
		int today = 0;
		for (JsonObject thread : store.where("threads", "fid", plate.get("fid").getAsString())) {
			posts++;
			if (Long.parseLong(thread.get("dateline").getAsString()) >= midnight) {
				today++;
			}
		}
		JsonObject row = plate.deepCopy();
		row.addProperty("posts", String.valueOf(posts));
		row.addProperty("todayposts", String.valueOf(today));
		return row;
	}

	/** A thread with its latest three replies as posters. */
	private static JsonObject withPosters(Store store, JsonObject thread) {
		List<JsonObject> posts = store.where("posts", "tid", thread.get("tid").getAsString());
		ArticleApi.newestFirst(posts, "dateline");
		JsonArray posters = new JsonArray();
		for (int n = 0; n < posts.size() && n < 3; n++) {
			posters.add(posts.get(n));
		}
		JsonObject row = thread.deepCopy();
		row.add("posters", posters);
		return row;
	}
}
