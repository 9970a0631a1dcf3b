/*
 * Supplies the POST fields of a collect request from the Xiangshijie detail screen. The three ids
 * come from the constructor. The uid and its key are read from prefs when Volley builds the body.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/** The logged-in user collects an item: its id (aid), the kind of item (cid) and the collect type. */
class CollectRequest extends StringRequest {
	final XiangshijieDetailActivity activity;
	private final String typeId;
	private final String infoType;
	private final String collectType;

	CollectRequest(XiangshijieDetailActivity activity, int method, String url, Listener<String> listener,
			ErrorListener errorListener, String typeId, String infoType, String collectType) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.typeId = typeId;
		this.infoType = infoType;
		this.collectType = collectType;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", activity.prefs.getString("uid", ""));
		params.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
		// typeId is sent as aid and infoType as cid, so callers must pass the item id first and
		// its kind second.
		params.put("aid", typeId);
		params.put("cid", infoType);
		params.put("type", collectType);
		return params;
	}
}
