/*
 * Handles a failed load-more thread request by showing the shared network error, then calling
 * stopLoadMore so the list leaves its loading state.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

class RiguandianSecondLoadMoreErrorListener implements Response.ErrorListener {

	final RiguandianSecondActivity activity;
	RiguandianSecondLoadMoreErrorListener(RiguandianSecondActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError arg0) {
		CommonUtils.showNetworkError(activity, activity.progressDialog);
		activity.listView.stopLoadMore();
	}

}
