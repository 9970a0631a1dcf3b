/*
 * Handles a load-more reply: on status 1 with rows it appends them to plateList, rebinds the
 * adapter at the list's current width and advances page; any other status shows the server
 * message.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.riguandian.ResponseRiguandianObject;
import com.brinetor.power.app.model.riguandian.RiguandianModel;
import com.brinetor.power.app.util.Logger;

class RiguandianLoadMoreResponseListener implements Response.Listener<String> {
	
	
	final RiguandianActivity activity;
	RiguandianLoadMoreResponseListener(RiguandianActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			Gson gson = new Gson();
			ResponseRiguandianObject retData = gson.fromJson(response,
					ResponseRiguandianObject.class);
			if (retData.getS() == 1) {
				if (retData.getI() != null
						&& retData.getI().getData() != null
						&& retData.getI().getData().size() > 0) {
					for (RiguandianModel model : retData.getI().getData()) {
						activity.plateList.add(model);
					}
					activity.adapter.setWidthAndModels(activity.listView.getWidth(),
							activity.plateList);
					// page advances only after a non-empty page arrives, so an empty or failed
					// reply leaves the same page number for the next attempt.
					activity.page++;
				}
			} else {
				Toast.makeText(activity, retData.getM(), Toast.LENGTH_SHORT).show();
			}
		}
		// Runs whichever branch was taken, including a null response or a status other than 1, so
		// the list always ends its load-more state.
		activity.listView.stopLoadMore();

	}

}
