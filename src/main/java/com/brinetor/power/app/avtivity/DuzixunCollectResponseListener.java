/*
 * Reports the outcome of a collect request from DuzixunDetailActivity. It closes the progress
 * dialog and parses the reply as ResponseWeiyuedongTougaoObject only to read its message getM. It
 * then toasts that message whatever the status is.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongTougaoObject;
import com.brinetor.power.app.util.Logger;

class DuzixunCollectResponseListener implements Response.Listener {
	private final DuzixunDetailActivity activity;

	DuzixunCollectResponseListener(DuzixunDetailActivity duzixunDetailActivity) {
		activity = duzixunDetailActivity;
	}

	public void handleResponse(String response) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			ResponseWeiyuedongTougaoObject responseModel = new Gson()
					.fromJson(response,
							ResponseWeiyuedongTougaoObject.class);
			Toast.makeText(activity, responseModel.getM(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}
}
