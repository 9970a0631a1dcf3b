/*
 * Part of the content server's working replacement (see ContentServer): the events, in the table
 * "actives" (rows in the shape of the app's WeiyuedongModel).
 */
package contentserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class EventApi {

	static void register(final ContentServer server) {
		final Store store = server.store;

		// One page (cp, ps) of the events, newest first; a keyword (kw) keeps those whose name holds it.
		server.route("/active/activeList", request -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject event : store.table("actives")) {
				if (ArticleApi.holds(event, request.get("kw"), "name")) {
					rows.add(event);
				}
			}
			ArticleApi.newestFirst(rows, "created_time");
			return Json.page(rows, request.getInt("cp", 1), request.getInt("ps", 10));
		});
	}
}
