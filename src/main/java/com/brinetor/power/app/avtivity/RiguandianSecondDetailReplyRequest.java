/*
 * Builds the form fields for posting a reply in a thread from RiguandianSecondDetailActivity: the
 * saved uid with its hash k, the board fid, the thread tid and the reply text.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class RiguandianSecondDetailReplyRequest extends StringRequest {

	private final String fid;
	private final String tid;
	final RiguandianSecondDetailActivity activity;

	RiguandianSecondDetailReplyRequest(RiguandianSecondDetailActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, String fid, String tid) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.fid = fid;
		this.tid = tid;
	}

	@Override
	protected Map<String, String> getParams() {

		Map<String, String> params = new HashMap<String, String>();

		params.put("uid", activity.prefs.getString("uid", ""));
		params.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		params.put("fid", fid);
		params.put("tid", tid);
		// The text is read from replyInput and trimmed when the fields are built. A prefix put
		// there by RiguandianSecondDetailItemClickListener stays part of the message.
		params.put("message", activity.replyInput.getText().toString().trim());

		return params;
	}

}
