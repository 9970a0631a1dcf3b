/*
 * Handles the answer to a collect request. It closes the progress dialog, logs the raw text,
 * parses it into ResponseWeiyuedongTougaoObject and toasts the text from getM().
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongTougaoObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

    class XiufengcaiAddCollectResponseListener implements Listener<String> {
    	
    	final XiufengcaiDetailActivity activity;
  
    	XiufengcaiAddCollectResponseListener(XiufengcaiDetailActivity xiufengcaiDetailActivity) {
    		activity = xiufengcaiDetailActivity;
    	}
    	
    	@Override
        public void onResponse(String result) {
        	// The dialog is dismissed first so it closes on every reply, parsed or not.
        	if(activity.progressDialog.isShowing()) {
        		activity.progressDialog.dismiss();
        	}
			Logger.logVerbose("response -> " + result);
        	if (result != null) {
			    ResponseWeiyuedongTougaoObject model = CommonUtils.parseAnswer(result, ResponseWeiyuedongTougaoObject.class);
                // An unparsable reply is reported as a network error, and no toast follows.
                if(model == null) {
                	CommonUtils.showNetworkError(activity, activity.progressDialog);
                	return;
                }
                if(model.getS() == 1) {
                	// collected: only the message is shown
                }
                // The toast is shown whatever getS() returned, so the server's own message tells
                // the user the outcome.
                Toast.makeText(activity, model.getM(),
			        Toast.LENGTH_SHORT).show();

        	}

        }
    }
