/*
 * Supplies the POST fields of a comment on the detail screen. Volley calls getParams when it
 * builds the body, so the uid and the comment text are read at send time, not at construction.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/** The logged-in user's comment, as typed in commentInput, on an article (aid). */
class AddCommentRequest extends StringRequest {
	final XiangshijieDetailActivity activity;
	private final String articleId;

	AddCommentRequest(XiangshijieDetailActivity activity, int method, String url, Listener<String> listener,
			ErrorListener errorListener, String articleId) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.articleId = articleId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", activity.prefs.getString("uid", ""));
		// k is CommonUtils.md5Hash of the same uid read again from prefs; with no uid stored, both
		// fields come from the "" default.
		params.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		params.put("aid", articleId);
		params.put("content", activity.commentInput.getText().toString().trim());
		return params;
	}
}
