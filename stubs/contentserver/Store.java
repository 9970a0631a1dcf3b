/*
 * Part of the content server's working replacement (see ContentServer): its data, kept in memory
 * as tables of JSON rows whose fields are those the app's models read, seeded from seed.json.
 */
package contentserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

	private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();
	final Map<String, ContentServer.FileBody> files = new HashMap<String, ContentServer.FileBody>();
	private int lastId = 1000;

	static Store seeded() throws IOException {
		Store store = new Store();
		InputStream in = Store.class.getResourceAsStream("seed.json");
		JsonObject seed = Json.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
		in.close();
		for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
			List<JsonObject> rows = store.table(table.getKey());
			for (JsonElement row : table.getValue().getAsJsonArray()) {
				rows.add(row.getAsJsonObject());
			}
		}
		return store;
	}

	/** The rows of a table, created empty when first asked for. */
	public List<JsonObject> table(String name) {
		List<JsonObject> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<JsonObject>();
			tables.put(name, rows);
		}
		return rows;
	}

	/** The rows whose field has the value (compared as text). */
	public List<JsonObject> where(String table, String field, String value) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject row : table(table)) {
			if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
				found.add(row);
			}
		}
		return found;
	}

	public JsonObject first(String table, String field, String value) {
		List<JsonObject> found = where(table, field, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** A new id, above every seeded one. */
	public String nextId() {
		return String.valueOf(++lastId);
	}

	/**
	 * The user a request is made for: its uid must name a stored user and its k must be the MD5 of
	 * that uid, as the app sends them once logged in. Null otherwise.
	 */
	public JsonObject user(ContentServer.Request request) {
		JsonObject user = first("users", "uid", request.get("uid"));
		if (user == null || !md5(request.get("uid")).equalsIgnoreCase(request.get("k"))) {
			return null;
		}
		return user;
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
