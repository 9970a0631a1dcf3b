/*
 * Handles the server reply to a comment post. On status 1 it clears the comment box and reloads
 * the comments for the shown model; otherwise it only closes the progress dialog.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.Logger;

class NewDetailAddCommentResponseListener implements Response.Listener<String> {

	final XiufengcaiDetailActivityBackupNew	activity;

	NewDetailAddCommentResponseListener(XiufengcaiDetailActivityBackupNew activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}

	void handleResponse(String response) {
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			Gson gson = new Gson();
			ResponseWeiyuedongImageUploadObject result = gson.fromJson(response, ResponseWeiyuedongImageUploadObject.class);
			// On success this listener leaves the progress dialog alone and calls loadComments
			// with the model id; it dismisses the dialog itself only on failure. Either way the
			// server message m is toasted, and a null response does nothing but log.
			if (result.getS() == 1) {
				activity.commentInput.setText("");
				activity.loadComments(activity.model.getId());
			} else {
				if (activity.progressDialog.isShowing())
					activity.progressDialog.dismiss();
			}
			Toast.makeText(activity, result.getM(), Toast.LENGTH_SHORT).show();
		}
	}
}
