/*
 * Handles the detail response for DuzixunDetailActivity. It closes the progress dialog, parses the
 * JSON into ResponseXiufengcaiDetailModel with Gson and, on status 1, stores the article on the
 * activity and asks the activity to show it.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.xiufengcai.ResponseXiufengcaiDetailModel;
import com.brinetor.power.app.util.Logger;

class DuzixunDetailResponseListener implements Response.Listener {
	private final DuzixunDetailActivity activity;

	DuzixunDetailResponseListener(DuzixunDetailActivity duzixunDetailActivity) {
		activity = duzixunDetailActivity;
	}

	public void handleResponse(String response) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			ResponseXiufengcaiDetailModel responseModel = new Gson().fromJson(response,
					ResponseXiufengcaiDetailModel.class);
			// Any status other than 1 leaves the activity's article and view unchanged and shows
			// no message.
			if (responseModel.getS() == 1) {
				activity.article = responseModel.getI().getData();
				activity.showArticle();
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		// The raw Listener hands over an Object, so the cast relies on the request delivering
		// Strings.
		handleResponse((String) response);
	}
}
