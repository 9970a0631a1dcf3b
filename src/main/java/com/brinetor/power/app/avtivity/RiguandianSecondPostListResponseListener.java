/*
 * Handles the reply list for the thread screen. It closes the progress dialog and logs the body;
 * on status 1 it puts the parsed list into postList and the posts adapter, and on any other status
 * it toasts the server message.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.riguandian.ResponseRiguandianPostListObject;
import com.brinetor.power.app.util.Logger;

class RiguandianSecondPostListResponseListener implements Response.Listener<String> {

	final RiguandianSecondDetailActivity activity;

	RiguandianSecondPostListResponseListener(RiguandianSecondDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			Gson gson = new Gson();
			ResponseRiguandianPostListObject retData = gson.fromJson(response,
					ResponseRiguandianPostListObject.class);
			if (retData.getS() == 1) {
				// Unlike RiguandianRefreshResponseListener, an empty list is still applied and
				// replaces the adapter's models. Only a missing i or data keeps the old list.
				if (retData.getI() != null && retData.getI().getData() != null) {
					activity.postList = retData.getI().getData();
					activity.postsAdapter.setModels(activity.postList);
				}
			} else {
				Toast.makeText(activity, retData.getM(), Toast.LENGTH_SHORT).show();
			}
		}
	}

}
