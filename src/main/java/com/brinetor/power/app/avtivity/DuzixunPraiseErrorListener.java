/*
 * Error callback for a praise request from DuzixunDetailActivity; its onErrorResponse body is
 * empty, so a failure changes nothing on screen.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DuzixunPraiseErrorListener implements Response.ErrorListener {
	private final DuzixunDetailActivity activity;

	DuzixunPraiseErrorListener(DuzixunDetailActivity duzixunDetailActivity) {
		activity = duzixunDetailActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
