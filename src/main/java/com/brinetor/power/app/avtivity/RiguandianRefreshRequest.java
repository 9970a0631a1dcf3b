/*
 * Builds the form parameters for refreshing the RiguandianActivity list from the top: the stored
 * uid, its md5 hash as k, the activity's page size and page 1.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class RiguandianRefreshRequest extends StringRequest {

	final RiguandianActivity activity;

	RiguandianRefreshRequest(RiguandianActivity activity, int method,
			String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {

		Map<String, String> params = new HashMap<String, String>();

		params.put("uid", activity.prefs.getString("uid", ""));
		params.put("k",
				CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		params.put("ps", "" + activity.pageSize);
		// A refresh always restarts at page 1, so its parameters are the same as those of the
		// first-page request.
		params.put("cp", "1");
		return params;
	}

}
