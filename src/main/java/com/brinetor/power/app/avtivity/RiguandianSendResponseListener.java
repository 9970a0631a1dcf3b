/*
 * Handles the publish answer. The progress dialog is closed first whatever the outcome, then the
 * JSON is parsed as status and message, and the message is always shown.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.Logger;

/**
 * The thread is published: RESULT_OK makes the thread list reload.
 */
class RiguandianSendResponseListener implements Response.Listener<String> {

	final RiguandianSendActivity activity;

	RiguandianSendResponseListener(RiguandianSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			Gson gson = new Gson();
			ResponseWeiyuedongImageUploadObject retData = gson.fromJson(response,
					ResponseWeiyuedongImageUploadObject.class);
			Toast.makeText(activity, retData.getM(), Toast.LENGTH_SHORT).show();
			// Only status 1 finishes the screen. On any other status it stays open and keeps the
			// title and body that were typed.
			if (retData.getS() == 1) {
				activity.setResult(Activity.RESULT_OK, new Intent());
				activity.finish();
			}
		}
	}

}
