/*
 * Handles the first-page response for the repost list. On success it replaces the list and the
 * adapter contents, works out the last page from the total count d_t, and sets up load-more
 * paging. A failed, empty or s != 1 response leaves the current list and the pull-to-load state
 * untouched.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.Listener;
import com.brinetor.power.app.model.my.ResponseMyRepostRiguandianObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class RepostRefreshListener implements Listener<String> {
	@Override
	public void onResponse(String response) {
		parseResponse(response);
	}
	
	public void parseResponse(String response) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			ResponseMyRepostRiguandianObject object = CommonUtils.parseAnswer(response, ResponseMyRepostRiguandianObject.class);
			if (object == null) {
				CommonUtils.showNetworkError(activity, activity.progressDialog);
			} else if (object.getS() == 1 && 
					object.getI() != null
					&& object.getI().getData() != null
					&& object.getI().getData().size() > 0) {
				// The old list object is emptied before the field switches to the new data.
				activity.repostList.clear();
				activity.repostList = object.getI().getData();
				activity.adapter.setModels(activity.repostList);
				// page count, rounded up
				activity.lastPage = object.getI().getD_t() / activity.pageSize + (object.getI().getD_t() % activity.pageSize == 0 ? 0 : 1);
				
				// For example, d_t 23 with pageSize 10 gives 3 pages. Page 1 is now shown, so the
				// next load-more asks for page 2.
				activity.currentPage = 2;
				// Pull-to-load is enabled only when more than one page exists. d_t 5 with pageSize
				// 10 gives 1 page and turns it off.
				if (activity.lastPage > 1) {
					activity.listView.setPullLoadEnable(true);
				}else{
					activity.listView.setPullLoadEnable(false);
				}
			}
		}
	}

	
    
    final MyRepostRiguandianActivity activity;
    RepostRefreshListener(
    		MyRepostRiguandianActivity activity) {
    	this.activity = activity;
	}
}
