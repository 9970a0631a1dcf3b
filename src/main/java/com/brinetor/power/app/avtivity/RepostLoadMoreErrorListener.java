/*
 * Load-more error callback. It shows the network error with no progress dialog, then calls
 * stopLoadMore so the list leaves its loading state and can be pulled again.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class RepostLoadMoreErrorListener implements ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
		CommonUtils.showNetworkError(activity, null);
		activity.listView.stopLoadMore();
	}

	 final MyRepostRiguandianActivity activity;
	    RepostLoadMoreErrorListener(
	    		MyRepostRiguandianActivity activity) {
	    	this.activity = activity;
		}
}
