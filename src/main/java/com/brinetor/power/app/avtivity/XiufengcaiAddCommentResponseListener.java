/*
 * Receives the reply to an add-comment request, parses it into ResponseWeiyuedongImageUploadObject
 * and reports its getM() text in a toast.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

/** A comment taken: the input is emptied and the comments are loaded again. */
class XiufengcaiAddCommentResponseListener implements Listener<String> {

	final XiufengcaiDetailActivity activity;

	XiufengcaiAddCommentResponseListener(XiufengcaiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			ResponseWeiyuedongImageUploadObject result = CommonUtils.parseAnswer(response,
					ResponseWeiyuedongImageUploadObject.class);
			// Unparsable text goes to showNetworkError along with the dialog, and the method ends
			// without a toast.
			if (result == null) {
				CommonUtils.showNetworkError(activity, activity.progressDialog);
				return;
			}
			// Only the failure branch closes the progress dialog. On success the dialog is left as
			// it is while loadComments runs with model.getId().
			if (result.getS() == 1) {
				activity.commentInput.setText("");
				activity.loadComments(activity.model.getId());
			} else if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			// The toast is shown on success and failure alike.
			Toast.makeText(activity, result.getM(), Toast.LENGTH_SHORT).show();
		}
	}
}
