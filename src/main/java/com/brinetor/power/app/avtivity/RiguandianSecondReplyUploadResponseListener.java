/*
 * Handles the server's answer to a reply posted on the thread detail screen. The JSON is read as a
 * status, message and payload object, and only status 1 counts as success.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.Logger;

/**
 * A reply sent: the input is emptied and the replies are fetched again in the order shown.
 */
class RiguandianSecondReplyUploadResponseListener implements Response.Listener<String> {

	final RiguandianSecondDetailActivity activity;

	RiguandianSecondReplyUploadResponseListener(RiguandianSecondDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			Gson gson = new Gson();
			ResponseWeiyuedongImageUploadObject retData = gson.fromJson(response,
					ResponseWeiyuedongImageUploadObject.class);
			// On success the reply box is cleared and loadPostsByOrder gets the thread id with "1"
			// for ascending or "0" otherwise, so the refreshed list keeps the current sort.
			if (retData.getS() == 1) {
				activity.replyInput.setText("");
				activity.loadPostsByOrder(activity.thread.getTid(), activity.isAscending ? "1" : "0");
			} else {
				// On any other status no reload follows, so the dialog is closed here.
				if (activity.progressDialog.isShowing())
					activity.progressDialog.dismiss();
			}
			Toast.makeText(activity, retData.getM(), Toast.LENGTH_SHORT).show();
		}
	}

}
