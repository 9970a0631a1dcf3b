/*
 * Builds the form fields for a collect request from XiufengcaiDetailActivityBackupNew: the aid,
 * cid and type fixed by the caller, plus the saved uid and its hash k.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class NewDetailAddCollectRequest extends StringRequest {

	private final String						aid;
	private final String						cid;
	private final String						type;
	final XiufengcaiDetailActivityBackupNew	activity;

	NewDetailAddCollectRequest(XiufengcaiDetailActivityBackupNew activity, int method, String url, Listener<String> listener,
			ErrorListener errorListener, String aid, String cid, String type) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.aid = aid;
		this.cid = cid;
		this.type = type;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("aid", aid);
		// uid and k are read from the activity's prefs when Volley asks for the fields, not in the
		// constructor, so a uid saved in between is the one sent.
		parameters.put("uid", activity.prefs.getString("uid", ""));
		parameters.put("k",
				CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		parameters.put("cid", cid);
		parameters.put("type", type);
		return parameters;
	}
}
