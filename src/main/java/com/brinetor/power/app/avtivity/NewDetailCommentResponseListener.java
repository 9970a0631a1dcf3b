/*
 * Volley success callback for the comment request of XiufengcaiDetailActivityBackupNew. It closes
 * the progress dialog, logs the body, and parses it with Gson. On status 1 it replaces the comment
 * list with the returned data and hands it to commentAdapter. Any other status shows the server's
 * message in a toast.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.xiangshijie.ResponseXiangshijeCommentObject;
import com.brinetor.power.app.util.Logger;

class NewDetailCommentResponseListener implements Response.Listener<String> {

	final XiufengcaiDetailActivityBackupNew	activity;

	NewDetailCommentResponseListener(XiufengcaiDetailActivityBackupNew activity) {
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
			ResponseXiangshijeCommentObject result = gson.fromJson(response, ResponseXiangshijeCommentObject.class);
			if (result.getS() == 1) {
				if (result.getI() != null && result.getI().getData() != null
						&& result.getI().getData().size() > 0) {
					// The old list is emptied before the field is reassigned, so any other holder
					// of that list object also sees it emptied.
					activity.comments.clear();
					activity.comments = result.getI().getData();
					activity.commentAdapter.setItems(activity.comments);
				} else
				{
					activity.comments.clear();
					activity.commentAdapter.setItems(activity.comments);
				}
			} else {
				Toast.makeText(activity, result.getM(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
