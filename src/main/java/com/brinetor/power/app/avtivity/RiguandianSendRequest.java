/*
 * Supplies the form fields for publishing a new thread: the stored uid and its hash, the forum id,
 * and the title and body read from the screen's inputs.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class RiguandianSendRequest extends StringRequest {

	private final String fid;
	private final String pics;
	final RiguandianSendActivity activity;

	RiguandianSendRequest(RiguandianSendActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, String fid, String pics) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.fid = fid;
		this.pics = pics;
	}

	@Override
	protected Map<String, String> getParams() {

		Map<String, String> params = new HashMap<String, String>();

		params.put("uid", activity.prefs.getString("uid", ""));
		params.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		params.put("fid", fid);
		// These are read when Volley asks for the body, not when the request is built, and outer
		// whitespace is trimmed.
		params.put("subject", activity.titleInput.getText().toString().trim());
		params.put("message", activity.contentInput.getText().toString().trim());
		// A null pics leaves the field out entirely, while an empty string would still be sent.
		if (pics != null) {
			params.put("pics", pics); // 图片地址,以逗号分隔
		}

		return params;
	}

}
