/*
 * Handles the first-page reply for RiguandianActivity. On status 1 with a non-empty list, it
 * replaces the shown list, passes it to the adapter with the list view's width, and resets paging.
 * Any other status toasts the server message.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.riguandian.ResponseRiguandianObject;
import com.brinetor.power.app.util.Logger;

class RiguandianRefreshResponseListener implements Response.Listener<String> {

	final RiguandianActivity activity;

	RiguandianRefreshResponseListener(RiguandianActivity activity) {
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
					activity.plateList.clear();
					activity.plateList = retData.getI().getData();
					activity.adapter.setWidthAndModels(activity.listView.getWidth(), activity.plateList);

					// lastPage is the total d_t divided by pageSize, rounded up. With pageSize 10,
					// 23 items give 2 full pages plus 1, so 3, and 20 items give exactly 2. page
					// becomes 2 because page 1 has just been loaded, and pull-to-load stays on
					// only while more than one page exists.
					int fullPages = retData.getI().getD_t() / activity.pageSize;
					activity.lastPage = fullPages
							+ ((retData.getI().getD_t() % activity.pageSize == 0) 
							? 0 : 1);
					activity.page = 2;
					if (activity.lastPage > 1) {
						activity.listView.setPullLoadEnable(true);
					} else {
						activity.listView.setPullLoadEnable(false);
					}
					
				}
			} else {
				Toast.makeText(activity, retData.getM(),
						Toast.LENGTH_SHORT).show();
			}
		}

	}

}
