/*
 * Serves as the error handler for the thread screen's post list and, through subclasses, for its
 * praise and reply requests; the VolleyError is never read.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed request of the thread screen closes its dialog. */
class RiguandianSecondPostListErrorListener implements Response.ErrorListener {

	final RiguandianSecondDetailActivity activity;

	RiguandianSecondPostListErrorListener(RiguandianSecondDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
	}

}
