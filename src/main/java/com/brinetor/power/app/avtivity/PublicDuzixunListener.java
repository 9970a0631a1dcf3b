/*
 * Handles the first-page response for the duzixun list on MyPublicActivity. On success it replaces
 * the list and the adapter contents, works out the last page from the total count d_t, and sets up
 * load-more paging. A failed, empty or s != 1 response leaves the current list untouched.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.Listener;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class PublicDuzixunListener implements Listener<String> {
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
			ResponseDuzixunObject object = CommonUtils.parseAnswer(response, ResponseDuzixunObject.class);
			if (object == null) {
				CommonUtils.showNetworkError(activity, activity.progressDialog);
			} else if (object.getS() == 1 && 
					object.getI() != null
					&& object.getI().getData() != null
					&& object.getI().getData().size() > 0) {
				// The old list object is emptied before the field switches to the new data.
				activity.duzixunList.clear();
				activity.duzixunList = object.getI().getData();
				activity.secondAdapter.setModels(activity.duzixunList);
				// page count, rounded up
				activity.lastPage = object.getI().getD_t() / activity.pageSize + (object.getI().getD_t() % activity.pageSize == 0 ? 0 : 1);
				
				// For example, d_t 23 with pageSize 10 gives 2 + 1 = 3 pages. Page 1 is now shown,
				// so the next load-more asks for page 2.
				activity.currentPage = 2;
				if (activity.lastPage > 1) {
					activity.secondListView.setPullLoadEnable(true);
				}else{
					activity.secondListView.setPullLoadEnable(false);
				}
			}
		}
	}

	
    
    final MyPublicActivity activity;
    PublicDuzixunListener(
    		MyPublicActivity activity) {
    	this.activity = activity;
	}
}
