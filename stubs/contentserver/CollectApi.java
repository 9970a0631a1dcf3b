/*
 * Part of the content server's working replacement (see ContentServer): what users collect, in the
 * table "collections" (uid, aid, cid, type, created_time) as the app's addCollect requests send
 * them: aid the item's id, cid and type the kind of item (type 1 an article: news cid 1,
 * headlines cid 2, shows cid 5, Xiangshijie cid 6; type 2 a forum thread: cid 4, aid its tid;
 * type 3 an event: cid 3).
 */
package contentserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class CollectApi {

	static void register(final ContentServer server) {
		final Store store = server.store;

		// A logged-in user collects an item once.
		server.route("/collect/addCollect", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			for (JsonObject collection : store.where("collections", "uid", request.get("uid"))) {
				if (collection.get("aid").getAsString().equals(request.get("aid"))
						&& collection.get("cid").getAsString().equals(request.get("cid"))
						&& collection.get("type").getAsString().equals(request.get("type"))) {
					return Json.fail("您已经收藏过了");
				}
			}
			JsonObject collection = new JsonObject();
			collection.addProperty("uid", request.get("uid"));
			collection.addProperty("aid", request.get("aid"));
			collection.addProperty("cid", request.get("cid"));
			collection.addProperty("type", request.get("type"));
			collection.addProperty("created_time", String.valueOf(System.currentTimeMillis() / 1000));
			store.table("collections").add(collection);
			return Json.ok("收藏成功", null);
		});

		// One page (cp, ps) of what a logged-in user collected of a kind (cid, type), latest
		// first, each item as its own list shows it: articles, threads or events.
		server.route("/collect/getCollect", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			List<JsonObject> collections = new ArrayList<JsonObject>();
			for (JsonObject collection : store.where("collections", "uid", request.get("uid"))) {
				if (collection.get("cid").getAsString().equals(request.get("cid"))
						&& collection.get("type").getAsString().equals(request.get("type"))) {
					collections.add(collection);
				}
			}
			ArticleApi.newestFirst(collections, "created_time");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject collection : collections) {
				JsonObject item = item(store, collection.get("type").getAsString(), collection.get("aid").getAsString());
				if (item != null) {
					rows.add(item);
				}
			}
			return Json.page(rows, request);
		});

		// A logged-in user no longer collects an item (aid) of a type.
		server.route("/collect/deleCollect", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			boolean removed = false;
			Iterator<JsonObject> collections = store.table("collections").iterator();
			while (collections.hasNext()) {
				JsonObject collection = collections.next();
				if (collection.get("uid").getAsString().equals(request.get("uid"))
						&& collection.get("aid").getAsString().equals(request.get("aid"))
						&& collection.get("type").getAsString().equals(request.get("type"))) {
					collections.remove();
					removed = true;
				}
			}
			return removed ? Json.ok("取消收藏成功", null) : Json.fail("没有这条收藏");
		});
	}

	/** The collected item of a type (1 article, 2 thread, 3 event) by its id; null when gone. */
	private static JsonObject item(Store store, String type, String aid) {
		if (type.equals("2")) {
			return store.first("threads", "tid", aid);
		}
		if (type.equals("3")) {
			return store.first("actives", "id", aid);
		}
		return store.first("articles", "id", aid);
	}
}
