/*
 * Part of the content server's working replacement (see ContentServer): the events, in the table
 * "actives" (rows in the shape of the app's WeiyuedongModel), the works sent to them ("active_works",
 * rows in the shape of WeiyuedongTougaoModel, active_id the event's id), the votes for those works
 * ("active_votes": uid, wid, day) and the contribution examples by type ("active_examples").
 */
package contentserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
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
			return Json.page(rows, request);
		});

		// One page (cp, ps) of an event's (aid) works, newest first.
		server.route("/active/activeVoteList", request -> {
			List<JsonObject> rows = store.where("active_works", "active_id", request.get("aid"));
			ArticleApi.newestFirst(rows, "created_time");
			return Json.page(rows, request);
		});

		// A logged-in user's vote for a work (aid), while its event takes votes: once a day for
		// each work. The answer holds the work's new count.
		server.route("/active/activeVote", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			JsonObject work = store.first("active_works", "id", request.get("aid"));
			if (work == null) {
				return Json.fail("作品不存在");
			}
			JsonObject event = store.first("actives", "id", work.get("active_id").getAsString());
			if (!event.get("is_vail_toupiao").getAsBoolean() || event.get("is_be_overdue").getAsBoolean()) {
				return Json.fail("投票已结束");
			}
			String day = LocalDate.now().toString();
			for (JsonObject vote : store.where("active_votes", "uid", request.get("uid"))) {
				if (vote.get("wid").getAsString().equals(request.get("aid")) && vote.get("day").getAsString().equals(day)) {
					return Json.fail("您今天已经为该作品投过票了");
				}
			}
			JsonObject vote = new JsonObject();
			vote.addProperty("uid", request.get("uid"));
			vote.addProperty("wid", request.get("aid"));
			vote.addProperty("day", day);
			store.table("active_votes").add(vote);
			int votes = ArticleApi.count(work, "works_votes") + 1;
			work.addProperty("works_votes", String.valueOf(votes));
			JsonObject data = new JsonObject();
			data.addProperty("works_votes", votes);
			return Json.data("投票成功", data);
		});

		// The example shown before contributing, for the kind of works (type: 1 text, 2 picture,
		// 3 video).
		server.route("/active/getExample", request -> {
			JsonObject example = store.first("active_examples", "type", request.get("type"));
			if (example == null) {
				return Json.fail("暂无投稿示例");
			}
			return Json.data("", example);
		});

		// A logged-in user's work (title, content, and path: its uploaded picture) sent to an event
		// (aid) that takes contributions.
		server.route("/active/contribute", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			JsonObject event = store.first("actives", "id", request.get("aid"));
			if (event == null) {
				return Json.fail("活动不存在");
			}
			if (!event.get("is_vail_tougao").getAsBoolean()) {
				return Json.fail("投稿已截止");
			}
			if (request.get("title").trim().isEmpty() || request.get("content").trim().isEmpty()) {
				return Json.fail("请填写作品名称和说明");
			}
			long now = System.currentTimeMillis() / 1000;
			JsonObject work = new JsonObject();
			work.addProperty("id", store.nextId());
			work.addProperty("active_id", request.get("aid"));
			work.addProperty("works_name", request.get("title").trim());
			work.addProperty("works_desc", request.get("content").trim());
			work.addProperty("type_submission", event.get("type_submission").getAsString());
			work.addProperty("works_files", request.get("path"));
			work.addProperty("curr_show_pic", request.get("path"));
			work.addProperty("created_time", String.valueOf(now));
			work.addProperty("show_created_time", LocalDate.now().toString());
			work.addProperty("works_votes", "0");
			work.addProperty("works_author", user.get("realname").getAsString());
			work.addProperty("works_author_unit", user.get("company").getAsString());
			work.addProperty("is_recommend", "0");
			work.addProperty("listorder", "0");
			work.addProperty("user_id", user.get("uid").getAsString());
			store.table("active_works").add(work);
			return Json.ok("投稿成功", null);
		});
	}
}
