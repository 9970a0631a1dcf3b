/*
 * Handles the reply to a collect request: it closes the progress dialog, logs the raw reply,
 * parses it with Gson and shows the server's message in a toast whatever the status.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.Logger;

class CollectSuccessListener implements Response.Listener<String> {
	final XiangshijieDetailActivity activity;

	CollectSuccessListener(XiangshijieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// Closed before parsing, so the dialog is gone even if the reply cannot be read.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Logger.logVerbose("response -> " + response);
		ResponseWeiyuedongImageUploadObject result = new Gson().fromJson(response, ResponseWeiyuedongImageUploadObject.class);
		Toast.makeText(activity, result.getM(), Toast.LENGTH_SHORT).show();
	}
}
