/*
 * On a failed submission request, closes the progress dialog if it is showing. Unlike the other
 * error listeners, it shows no network error message.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SendTougaoErrorListener implements Response.ErrorListener {
	final SendTougaoActivity activity;

	SendTougaoErrorListener(SendTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
	}
}
