package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DuzixunErrorListener3 implements Response.ErrorListener {
	private final DuzixunDetailActivity activity;

	DuzixunErrorListener3(DuzixunDetailActivity duzixunDetailActivity) {
		activity = duzixunDetailActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
