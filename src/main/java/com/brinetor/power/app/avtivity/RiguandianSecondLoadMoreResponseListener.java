/*
 * Handles a load-more reply for the forum's threads: on status 1 with rows it appends them to
 * threads, rebinds the adapter and advances page; on status 1 with no rows it tells the user there
 * are no more posts.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.riguandian.ResponseRiguandianSecondObject;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.util.Logger;

class RiguandianSecondLoadMoreResponseListener implements
		Response.Listener<String> {

	final RiguandianSecondActivity activity;
	RiguandianSecondLoadMoreResponseListener(RiguandianSecondActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void onResponse(String response) {

		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			Gson gson = new Gson();
			ResponseRiguandianSecondObject retData = gson.fromJson(response, ResponseRiguandianSecondObject.class);
			if (retData.getS() == 1) {
				if (retData.getI() != null && retData.getI().getData() != null
						&& retData.getI().getData().size() > 0) {
					for (RiguandianSecondModel model : retData.getI().getData()) {
						activity.threads.add(model);
					}
					activity.adapter.setModels(activity.threads);

					// page advances only after rows arrive, so an empty or failed reply keeps the
					// same page for the next attempt.
					activity.page++;
					activity.listView.stopLoadMore();
				} else {
					Toast.makeText(activity, "没有更多帖子了", Toast.LENGTH_SHORT).show();
				}
			}
		}
		// Runs after every branch, including a null response or a status other than 1, which shows
		// no message, so the list always ends its load-more state.
		activity.listView.stopLoadMore();

	}

}
