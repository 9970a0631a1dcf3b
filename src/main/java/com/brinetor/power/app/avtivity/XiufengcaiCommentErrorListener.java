package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

    class XiufengcaiCommentErrorListener implements ErrorListener {
    	
    	final XiufengcaiDetailActivity activity;
  
    	XiufengcaiCommentErrorListener(XiufengcaiDetailActivity xiufengcaiDetailActivity) {
    		activity = xiufengcaiDetailActivity;
    	}

    	@Override
    	public void onErrorResponse(VolleyError error) {
    		CommonUtils.showNetworkError(activity, activity.progressDialog);
    	}
    }
