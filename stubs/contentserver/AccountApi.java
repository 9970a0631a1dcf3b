/*
 * Part of the content server's working replacement (see ContentServer): the account paths.
 */
package contentserver;

import com.google.gson.JsonObject;

final class AccountApi {

	/** The profile fields that a user edits (MySettingActivity sends one at a time). */
	private static final String[] PROFILE_FIELDS = {"realname", "gender", "company", "telephone", "email"};

	static void register(final ContentServer server) {
		final Store store = server.store;

		// Login by mobile number (un) and password (pd).
		server.route("/m/index", request -> {
			JsonObject user = store.first("users", "mobile", request.get("un"));
			if (user == null || !user.get("password").getAsString().equals(request.get("pd"))) {
				return Json.fail("手机号或密码错误");
			}
			return Json.data("登录成功", profile(user));
		});

		// A logged-in user's new password (u_pwd, repeated in u_pwd_t), given the old one
		// (old_pwd); the next login takes the new one.
		server.route("/m/updatePwd", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			if (!user.get("password").getAsString().equals(request.get("old_pwd"))) {
				return Json.fail("原密码错误");
			}
			if (request.get("u_pwd").isEmpty()) {
				return Json.fail("新密码不能为空");
			}
			if (!request.get("u_pwd").equals(request.get("u_pwd_t"))) {
				return Json.fail("两次密码不一致");
			}
			user.addProperty("password", request.get("u_pwd"));
			return Json.ok("密码修改成功", null);
		});

		// A logged-in user's profile fields, each one sent changes; the next login returns them.
		server.route("/m/updateMInfo", request -> {
			JsonObject user = store.user(request);
			if (user == null) {
				return Json.fail("请先登录");
			}
			boolean changed = false;
			for (String field : PROFILE_FIELDS) {
				if (request.params.containsKey(field)) {
					user.addProperty(field, request.get(field));
					changed = true;
				}
			}
			return changed ? Json.ok("修改成功", null) : Json.fail("没有要修改的资料");
		});

		// The about text, seeded.
		server.route("/m/getAboutInfo", request -> Json.data("", store.table("about").get(0)));

		// Whether a newer version than the app's version code (ver) exists, and where to download it.
		server.route("/cates/checkVersion", request -> {
			JsonObject latest = store.table("versions").get(0);
			if (latest.get("version").getAsInt() <= request.getInt("ver", 0)) {
				return Json.fail("已经是最新版本");
			}
			return Json.data("发现新版本", latest);
		});
	}

	/** The user as the app sees it: every stored field but the password. */
	static JsonObject profile(JsonObject user) {
		JsonObject profile = user.deepCopy();
		profile.remove("password");
		return profile;
	}
}
