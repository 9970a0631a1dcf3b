/*
 * Part of the content server's working replacement (see ContentServer): the forum's threads, in the
 * table "threads" (rows in the shape of the app's RiguandianSecondModel, fid their plate).
 */
package contentserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ForumApi {

	static void register(final ContentServer server) {
		final Store store = server.store;

		// One page (cp, ps) of the threads, newest first; a keyword (kw) keeps those whose subject
		// or message holds it.
		server.route("/forum/threadList", request -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject thread : store.table("threads")) {
				if (ArticleApi.holds(thread, request.get("kw"), "subject", "message")) {
					rows.add(thread);
				}
			}
			ArticleApi.newestFirst(rows, "dateline");
			return Json.page(rows, request.getInt("cp", 1), request.getInt("ps", 10));
		});
	}
}
