/*
 * Handles the server reply to the SendXiufengcaiActivityNew submit. It dismisses the progress
 * dialog, logs the raw text and parses it as a ResponseWeiyuedongImageUploadObject. When getS()
 * returns 1, the activity reports RESULT_OK and finishes.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class SendXiufengcaiNewResponseListener implements Response.Listener<String> {
	final SendXiufengcaiActivityNew activity;

	SendXiufengcaiNewResponseListener(SendXiufengcaiActivityNew activity) {
		this.activity = activity;
	}
	
	public void handleResponse(String response) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		
		if (response != null) {
			Gson gson = new Gson();
	    	ResponseWeiyuedongImageUploadObject responseImageUpload = gson.fromJson(response, ResponseWeiyuedongImageUploadObject.class);
	    	// A reply that Gson maps to null is shown as a network error.
	    	if (responseImageUpload == null) {
	    		CommonUtils.showNetworkError(activity, activity.progressDialog);
	    		return;
	    	}
	    	if (responseImageUpload.getS() == 1) {
	    		activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
	    	// The getM() toast appears on success and failure alike; on success it comes after
	    	// finish(). A null response string gets no toast at all.
	    	Toast toast = Toast.makeText(activity, responseImageUpload.getM(), Toast.LENGTH_SHORT);
	    	toast.show();
		}		

	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
}
