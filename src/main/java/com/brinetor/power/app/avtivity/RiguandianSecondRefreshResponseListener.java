/*
 * Handles a pull-to-refresh reply for the forum's threads: on status 1 with rows it replaces
 * threads, rebinds the adapter and recomputes lastPage; on status 1 with no rows it shows a
 * no-posts toast. Unlike the first-page handler, it leaves the count labels unchanged.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.riguandian.ResponseRiguandianSecondObject;
import com.brinetor.power.app.util.Logger;

class RiguandianSecondRefreshResponseListener implements Response.Listener<String> {

	
	final RiguandianSecondActivity activity;
	RiguandianSecondRefreshResponseListener(RiguandianSecondActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void onResponse(String response) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			Gson gson = new Gson();
			ResponseRiguandianSecondObject retData = gson.fromJson(response,
					ResponseRiguandianSecondObject.class);
			// A status other than 1 is dropped without any message, and the current list stays as
			// it was.
			if (retData.getS() == 1) {
				if (retData.getI() != null
						&& retData.getI().getData() != null
						&& retData.getI().getData().size() > 0) {
					activity.threads.clear();
					activity.threads = retData.getI()
							.getData();
					activity.adapter.setModels(activity.threads);

					// The total is rounded up to whole pages: 41 items at page size 20 give 2 full
					// pages plus 1, so lastPage is 3.
					int fullPages = retData.getI().getD_t()
							/ activity.pageSize;
					activity.lastPage = fullPages
							+ ((retData.getI().getD_t()
									% activity.pageSize == 0) ? 0 : 1);
					// The list has been reset to page 1, so the next load-more request asks for
					// page 2.
					activity.page = 2;
				} else {
					if (activity.progressDialog.isShowing())
						activity.progressDialog.dismiss();
					Toast.makeText(activity, "该板块下没有帖子", Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	}

}
