/*
 * Handles the reply to a praise on XiufengcaiDetailActivity. It closes the progress dialog, parses
 * the JSON with Gson into a status-and-message object, raises the shown praise count on success
 * and toasts the server's message whenever the body parses.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

    class XiufengcaiPraiseResponseListener implements Listener<String> {
    	
    	final XiufengcaiDetailActivity activity;
  
    	XiufengcaiPraiseResponseListener(XiufengcaiDetailActivity xiufengcaiDetailActivity) {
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
			    ResponseWeiyuedongImageUploadObject model = gson.fromJson(result,
				    ResponseWeiyuedongImageUploadObject.class);
                // Gson yields null for an empty body. That case shows a network error and returns
                // before any toast.
                if(model == null) {
                	CommonUtils.showNetworkError(activity, null);
                	return;
                }
                if(model.getS() == 1) {
					// On status 1 the label shows the loaded praise_num plus one, e.g. "7" shows
					// 8. activity.model is not updated, so a second success would still show 8.
					activity.praiseCountText.setText(new StringBuilder().append(
						1 + Integer.valueOf(activity.model.getPraise_num()).intValue()).toString());
                }
                Toast.makeText(activity, model.getM(),
			        Toast.LENGTH_SHORT).show();
        	}

        }
    }
