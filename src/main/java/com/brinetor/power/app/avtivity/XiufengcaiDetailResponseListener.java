/*
 * Handles the detail reply for XiufengcaiDetailActivity. It closes the progress dialog, parses the
 * JSON with Gson, and on status 1 stores the returned data in the activity's model field before
 * asking the activity to bind its views.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.model.xiufengcai.ResponseXiufengcaiDetailModel;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

    class XiufengcaiDetailResponseListener implements Listener<String> {
    	
    	final XiufengcaiDetailActivity activity;
  
    	XiufengcaiDetailResponseListener(XiufengcaiDetailActivity xiufengcaiDetailActivity) {
    		activity = xiufengcaiDetailActivity;
    	}
    	
    	@Override
        public void onResponse(String result) {
        	if(activity.progressDialog.isShowing()) {
        		activity.progressDialog.dismiss();
        	}
			Logger.logVerbose("response -> " + result);
        	if (result != null) {
        		Gson gson = new Gson();
			    ResponseXiufengcaiDetailModel model = gson.fromJson(result,
				    ResponseXiufengcaiDetailModel.class);
                // Gson yields null for an empty body, and that case is reported as a network
                // error. Any status other than 1 leaves the screen unchanged.
                if(model == null) {
                	CommonUtils.showNetworkError(activity, activity.progressDialog);
                } else if(model.getS() == 1) {
                	// model is assigned before bindData is called, so binding sees the new data.
                	activity.model = model.getI().getData();
                	activity.bindData();
                }
        	}

        }
    }
