/*
 * Handles the reply to a comment post. Gson parses the JSON into a status and a message. Status 1
 * clears the input and reloads the current article's comments, and any other status closes the
 * progress dialog. The message is shown in a toast either way.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.Logger;

/** A comment taken: the input empties and the comments load again with it. */
class AddCommentSuccessListener implements Response.Listener<String> {
	final XiangshijieDetailActivity activity;

	AddCommentSuccessListener(XiangshijieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Logger.logVerbose("response -> " + response);
		ResponseWeiyuedongImageUploadObject result = new Gson().fromJson(response, ResponseWeiyuedongImageUploadObject.class);
		if (result.getS() == 1) {
			activity.commentInput.setText("");
			// The dialog is left as it is on this path; only the other branch closes it.
			activity.loadComments(activity.article.getId());
		} else if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Toast.makeText(activity, result.getM(), Toast.LENGTH_SHORT).show();
	}
}
