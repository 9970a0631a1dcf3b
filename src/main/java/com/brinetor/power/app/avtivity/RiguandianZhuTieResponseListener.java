/*
 * Parses the thread fetch answer as a post list object. When it carries a thread, the thread is
 * stored on the activity before bindDetail is called.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.riguandian.ResponseRiguandianPostListObject;
import com.brinetor.power.app.util.Logger;

/**
 * The thread reloaded by its tid: it takes the place of the passed one and is shown.
 */
class RiguandianZhuTieResponseListener implements Response.Listener<String> {

	final RiguandianSecondDetailActivity activity;

	RiguandianZhuTieResponseListener(RiguandianSecondDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			Gson gson = new Gson();
			ResponseRiguandianPostListObject retData = gson.fromJson(response,
					ResponseRiguandianPostListObject.class);
			// All three checks are needed: status 1 with no payload or no thread falls to the
			// error branch instead of binding null.
			if (retData.getS() == 1 && retData.getI() != null
					&& retData.getI().getThread() != null) {
				activity.thread = retData.getI().getThread();
				activity.bindDetail();
			} else {
				// On failure the dialog is closed and the server message is shown.
				if (activity.progressDialog.isShowing())
					activity.progressDialog.dismiss();
				Toast.makeText(activity, retData.getM(), Toast.LENGTH_SHORT).show();
			}
		}
	}

}
