/*
 * Handles a failed collect request from DuzixunDetailActivity by passing the activity and its
 * progressDialog to CommonUtils.showNetworkError.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class DuzixunCollectErrorListener implements Response.ErrorListener {
	private final DuzixunDetailActivity activity;

	DuzixunCollectErrorListener(DuzixunDetailActivity duzixunDetailActivity) {
		activity = duzixunDetailActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The VolleyError is not examined, so every kind of failure takes this one path.
		CommonUtils.showNetworkError(activity, activity.progressDialog);
	}
}
