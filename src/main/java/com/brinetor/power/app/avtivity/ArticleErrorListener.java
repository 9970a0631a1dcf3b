/*
 * Closes the detail screen's progress dialog when a Volley request fails; the error itself is
 * neither shown nor logged.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed request of the detail screen closes its dialog. */
class ArticleErrorListener implements Response.ErrorListener {
	final XiangshijieDetailActivity activity;

	ArticleErrorListener(XiangshijieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Checked first, so that only a dialog still on screen is dismissed.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
}
