/*
 * Closes the progress dialog, parses the submission answer and shows its message. Only status 1
 * sets RESULT_OK, with no result data, and finishes the screen.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.Logger;

class SendTougaoResponseListener implements Response.Listener<String> {
	final SendTougaoActivity activity;

	SendTougaoResponseListener(SendTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// The dialog is closed before anything is parsed, so it is down whatever the answer holds.
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			ResponseWeiyuedongImageUploadObject result = new Gson().fromJson(response, ResponseWeiyuedongImageUploadObject.class);
			Toast.makeText(activity, result.getM(), Toast.LENGTH_SHORT).show();
			if (result.getS() == 1) {
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		}
	}
}
