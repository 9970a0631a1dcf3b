/*
 * Handles the praise reply on the thread screen: it closes the progress dialog, logs the body and,
 * for a non-null body, toasts the message parsed with Gson.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.Logger;

class RiguandianSecondDetailPraiseResponseListener implements Response.Listener<String> {

	final RiguandianSecondDetailActivity activity;

	RiguandianSecondDetailPraiseResponseListener(RiguandianSecondDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			Gson gson = new Gson();
			ResponseWeiyuedongImageUploadObject retData = gson.fromJson(response,
					ResponseWeiyuedongImageUploadObject.class);
			// The status s is never checked, so success and refusal differ only in the message
			// text; nothing on screen changes besides the toast.
			Toast.makeText(activity, retData.getM(), Toast.LENGTH_SHORT).show();
		}
	}

}
