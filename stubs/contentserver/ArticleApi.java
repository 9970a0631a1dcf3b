/*
 * Part of the content server's working replacement (see ContentServer): the articles of every
 * section in one table, "articles", each row in the shape of the app's DuzixunModel with its
 * section's category id in cid (the ids of the "categories" table: 1 news, 2 headlines, 5 shows,
 * 6 Xiangshijie, 7 He; a headline flagged "top":"1" heads its list), and their praise, one per user
 * ("praises": uid, aid, type).
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ArticleApi {

	static void register(final ContentServer server) {
		final Store store = server.store;

		// The sub-categories of a category (cid), in the shape of XiufengcaiModel.
		server.route("/cates/getCates", request -> {
			JsonArray data = new JsonArray();
			for (JsonObject category : store.where("categories", "parent_id", request.get("cid"))) {
				data.add(category);
			}
			return Json.data("", data);
		});

		// One page (cp, ps) of a category's (cid) articles, newest first; a keyword (kw) keeps
		// those whose title or brief holds it, a year (deal_year) those of that year. With
		// sql_type 1, or with a keyword (the searches), the category's sub-categories count as part of it.
		server.route("/cates/getArtList", request -> {
			Set<String> cids = new HashSet<String>();
			cids.add(request.get("cid"));
			if (request.get("sql_type").equals("1") || !request.get("kw").isEmpty()) {
				for (JsonObject category : store.where("categories", "parent_id", request.get("cid"))) {
					cids.add(category.get("id").getAsString());
				}
			}
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject article : store.table("articles")) {
				if (cids.contains(article.get("cid").getAsString()) && holds(article, request.get("kw"), "name", "brief")
						&& (request.get("deal_year").isEmpty() || request.get("deal_year").equals(text(article, "year")))) {
					rows.add(article);
				}
			}
			newestFirst(rows, "created_time");
			// A year's request that names no page size gets the whole year (He's issues, unpaged).
			int pageSize = request.get("ps").isEmpty() && !request.get("deal_year").isEmpty() ? rows.size()
					: request.getInt("ps", 10);
			JsonObject answer = Json.page(rows, request.getInt("cp", 1), pageSize);
			// is_close_create: whether users may post into the category (the shows' do)
			JsonObject category = store.first("categories", "id", request.get("cid"));
			if (category != null && category.has("is_close_create")) {
				answer.getAsJsonObject("i").add("is_close_create", category.get("is_close_create"));
			}
			// A category with an article flagged top (the headlines) carries the newest such as top_data.
			for (JsonObject article : rows) {
				if (article.has("top")) {
					answer.getAsJsonObject("i").add("top_data", article);
					break;
				}
			}
			return answer;
		});

		// One article by its id (aid); each reading counts.
		server.route("/cates/getArticle", request -> {
			JsonObject article = store.first("articles", "id", request.get("aid"));
			if (article == null) {
				return Json.fail("文章不存在");
			}
			article.addProperty("read_num", String.valueOf(count(article, "read_num") + 1));
			return Json.data("", article);
		});

		// A logged-in user praises an article (aid) once; the article's praise_num goes up. With
		// type 2 the aid is a forum thread's tid.
		server.route("/praise/incPraise", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			JsonObject article = request.get("type").equals("2") ? store.first("threads", "tid", request.get("aid"))
					: store.first("articles", "id", request.get("aid"));
			if (article == null) {
				return Json.fail("文章不存在");
			}
			for (JsonObject praise : store.where("praises", "uid", request.get("uid"))) {
				if (praise.get("aid").getAsString().equals(request.get("aid"))
						&& praise.get("type").getAsString().equals(request.get("type"))) {
					return Json.fail("您已经赞过了");
				}
			}
			JsonObject praise = new JsonObject();
			praise.addProperty("uid", request.get("uid"));
			praise.addProperty("aid", request.get("aid"));
			praise.addProperty("type", request.get("type"));
			store.table("praises").add(praise);
			article.addProperty("praise_num", String.valueOf(count(article, "praise_num") + 1));
			return Json.ok("点赞成功", null);
		});
	}

	/** A number kept as text, 0 when absent. */
	static int count(JsonObject row, String field) {
		return row.has(field) ? Integer.parseInt(row.get(field).getAsString()) : 0;
	}

	/** A field's text, empty when absent or null. */
	static String text(JsonObject row, String field) {
		return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
	}

	/** Whether one of the fields holds the keyword; an empty keyword keeps every row. */
	static boolean holds(JsonObject row, String keyword, String... fields) {
		if (keyword.isEmpty()) {
			return true;
		}
		for (String field : fields) {
			if (row.has(field) && row.get(field).getAsString().contains(keyword)) {
				return true;
			}
		}
		return false;
	}

	/** Sorts rows by a Unix-seconds field, latest first. */
	static void newestFirst(List<JsonObject> rows, final String field) {
		Collections.sort(rows, (a, b) -> Long.compare(Long.parseLong(b.get(field).getAsString()),
				Long.parseLong(a.get(field).getAsString())));
	}
}
