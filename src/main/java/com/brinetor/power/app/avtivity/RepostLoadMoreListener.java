/*
 * Appends a further page of reposts to MyRepostRiguandianActivity's list and advances currentPage
 * only when rows arrive. stopLoadMore is called at the end on every path, so the footer resets
 * after success, failure or an empty page.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.Listener;
import com.brinetor.power.app.model.my.ResponseMyRepostRiguandianObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class RepostLoadMoreListener implements Listener<String> {
	@Override
	public void onResponse(String response) {
		appendResponse(response);
	}
	
	public void appendResponse(String response){
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			ResponseMyRepostRiguandianObject object = CommonUtils.parseAnswer(response, ResponseMyRepostRiguandianObject.class);
			if (object == null) {
				CommonUtils.showNetworkError(activity, null);
			} else if (object.getS() == 1 && 
					object.getI() != null
					&& object.getI().getData() != null
					&& object.getI().getData().size() > 0) {
				
				// Rows are added to the existing list, and the whole list is then handed to the
				// adapter again.
				for (ResponseMyRepostRiguandianObject.MyRepostRiguandianModel reply : object.getI().getData()) {
					activity.repostList.add(reply);
				}
				activity.adapter.setModels(activity.repostList);
				// For example, after a refresh sets currentPage to 2, a successful page 2 makes it
				// 3. An empty or failed page leaves it at 2.
				activity.currentPage++;
			}
		}
		activity.listView.stopLoadMore();
	}

	
    
    final MyRepostRiguandianActivity activity;
    RepostLoadMoreListener(
    		MyRepostRiguandianActivity activity) {
    	this.activity = activity;
	}
}
