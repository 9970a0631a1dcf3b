/*
 * Handles the reply to a collect request: it dismisses the detail screen's progress dialog, logs
 * the raw text, parses it with Gson and toasts the server message.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongTougaoObject;
import com.brinetor.power.app.util.Logger;

class NewDetailAddCollectResponseListener implements Response.Listener<String> {

	final XiufengcaiDetailActivityBackupNew	activity;

	NewDetailAddCollectResponseListener(XiufengcaiDetailActivityBackupNew activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}

	void handleResponse(String response) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			Gson gson = new Gson();
			ResponseWeiyuedongTougaoObject result = gson.fromJson(response, ResponseWeiyuedongTougaoObject.class);
			// The message is shown whatever status the reply carries. A null response skips
			// parsing and the toast, leaving only the dismissed dialog and the log line.
			Toast.makeText(activity, result.getM(), Toast.LENGTH_SHORT).show();
		}
	}
}
