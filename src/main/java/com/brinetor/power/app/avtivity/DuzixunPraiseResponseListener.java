/*
 * Handles the reply to a praise request from DuzixunDetailActivity. It closes the progress dialog,
 * parses the JSON into ResponseWeiyuedongImageUploadObject, raises the shown praise count on
 * success and toasts the server's message.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.Logger;

class DuzixunPraiseResponseListener implements Response.Listener {
	private final DuzixunDetailActivity activity;

	DuzixunPraiseResponseListener(DuzixunDetailActivity duzixunDetailActivity) {
		activity = duzixunDetailActivity;
	}

	public void handleResponse(String response) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			ResponseWeiyuedongImageUploadObject responseModel = new Gson()
					.fromJson(response,
							ResponseWeiyuedongImageUploadObject.class);
			// The count comes from the article's stored praise_num, not from the text in the view,
			// so a praise_num of 5 shows 6. The stored article itself is not changed.
			if (responseModel.getS() == 1) {
				activity.praiseNumView.setText(Integer.valueOf(Integer
						.valueOf(activity.article.getPraise_num()) + 1)
						.toString());
			}
			// The message is shown whatever the status, so failures are reported to the user too.
			Toast.makeText(activity, responseModel.getM(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}
}
