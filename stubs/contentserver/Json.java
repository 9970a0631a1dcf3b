/*
 * Part of the content server's working replacement (see ContentServer): the answer shapes that
 * the app's model classes parse.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Json {

	static final Gson GSON = new Gson();

	/** {"s":1,"m":message,"i":i} */
	static JsonObject ok(String message, JsonElement i) {
		JsonObject answer = new JsonObject();
		answer.addProperty("s", 1);
		answer.addProperty("m", message);
		answer.add("i", i);
		return answer;
	}

	/** {"s":1,"m":message,"i":{"data":data}} */
	static JsonObject data(String message, JsonElement data) {
		JsonObject i = new JsonObject();
		i.add("data", data);
		return ok(message, i);
	}

	/** {"s":0,"m":message}: the app shows the message. */
	static JsonObject fail(String message) {
		JsonObject answer = new JsonObject();
		answer.addProperty("s", 0);
		answer.addProperty("m", message);
		return answer;
	}

	/** The page of rows that the request asks for by its cp and ps (10 rows when it names none). */
	static JsonObject page(List<JsonObject> rows, ContentServer.Request request) {
		return page(rows, request.getInt("cp", 1), request.getInt("ps", 10));
	}

	/** One page of rows: page cp (from 1) of ps rows, with d_t the total and p_c the page count. */
	static JsonObject page(List<JsonObject> rows, int cp, int ps) {
		if (ps <= 0) {
			ps = 10;
		}
		if (cp <= 0) {
			cp = 1;
		}
		JsonArray data = new JsonArray();
		for (int n = (cp - 1) * ps; n < rows.size() && n < cp * ps; n++) {
			data.add(rows.get(n));
		}
		JsonObject i = new JsonObject();
		i.addProperty("d_t", rows.size());
		i.addProperty("p_c", (rows.size() + ps - 1) / ps);
		i.add("data", data);
		return ok("", i);
	}
}
