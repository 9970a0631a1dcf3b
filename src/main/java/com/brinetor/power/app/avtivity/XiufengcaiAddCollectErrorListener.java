/*
 * Handles a failed collect request on the Xiufengcai detail screen. CommonUtils.showNetworkError
 * gets the activity and its progressDialog, whatever the VolleyError holds.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

    class XiufengcaiAddCollectErrorListener implements ErrorListener {
    	
    	final XiufengcaiDetailActivity activity;
  
    	XiufengcaiAddCollectErrorListener(XiufengcaiDetailActivity xiufengcaiDetailActivity) {
    		activity = xiufengcaiDetailActivity;
    	}

    	@Override
    	public void onErrorResponse(VolleyError error) {
    		CommonUtils.showNetworkError(activity, activity.progressDialog);
    	}
    }
