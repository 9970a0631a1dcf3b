/*
 * Part of the content server's working replacement (see ContentServer): the account paths.
 */
package contentserver;

import com.google.gson.JsonObject;

final class AccountApi {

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
	}

	/** The user as the app sees it: every stored field but the password. */
	static JsonObject profile(JsonObject user) {
		JsonObject profile = user.deepCopy();
		profile.remove("password");
		return profile;
	}
}
