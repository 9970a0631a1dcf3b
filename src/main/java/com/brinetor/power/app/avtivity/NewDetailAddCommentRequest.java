/*
 * Builds the form fields for posting a comment on the item aid from
 * XiufengcaiDetailActivityBackupNew, signed with the saved uid and its hash k.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class NewDetailAddCommentRequest extends StringRequest {

	private final String						aid;
	final XiufengcaiDetailActivityBackupNew	activity;

	NewDetailAddCommentRequest(XiufengcaiDetailActivityBackupNew activity, int method, String url, Listener<String> listener,
			ErrorListener errorListener, String aid) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.aid = aid;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("uid", activity.prefs.getString("uid", ""));
		parameters.put("k",
				CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		parameters.put("aid", aid);
		// The comment text is read from commentInput when the fields are built and trimmed of
		// surrounding whitespace. NewDetailAddCommentResponseListener clears that input only after
		// a status-1 reply.
		parameters.put("content", activity.commentInput.getText().toString().trim());
		return parameters;
	}
}
