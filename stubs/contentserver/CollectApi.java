/*
 * Part of the content server's working replacement (see ContentServer): what users collect, in the
 * table "collections" (uid, aid, cid, type, created_time) as the app's addCollect requests send
 * them: aid the item's id, cid and type the kind of item (a news article: cid 1, type 1; a
 * forum thread: cid 4, type 2).
 */
package contentserver;

import com.google.gson.JsonObject;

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
	}
}
