/*
 * Handles the collect reply for RiguandianSecondActivity: it closes the progress dialog if
 * showing, logs the body, parses it with Gson and toasts its message.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongTougaoObject;
import com.brinetor.power.app.util.Logger;

class RiguandianCollectResponseListener implements Response.Listener<String> {

	final RiguandianSecondActivity activity;
	RiguandianCollectResponseListener(RiguandianSecondActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		if (activity.progressDialog.isShowing())activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			Gson gson = new Gson();
			ResponseWeiyuedongTougaoObject retData = gson.fromJson(response,
					ResponseWeiyuedongTougaoObject.class);
			if (retData.getS() == 1) {


			} else {

			}
			// The toast shows the server message m for status 1 and for any other status alike. A
			// null body skips both parsing and the toast.
			Toast.makeText(activity, retData.getM(), Toast.LENGTH_SHORT).show();
		}
	}

}
