/*
 * Handles the comment list reply. It closes the progress dialog, logs the text and parses it into
 * ResponseXiangshijeCommentObject, then either fills commentAdapter or toasts the server's getM()
 * text.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.brinetor.power.app.model.xiangshijie.ResponseXiangshijeCommentObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class XiufengcaiCommentListResponseListener implements Listener<String> {

	final XiufengcaiDetailActivity activity;

	XiufengcaiCommentListResponseListener(XiufengcaiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			ResponseXiangshijeCommentObject result = CommonUtils.parseAnswer(response, ResponseXiangshijeCommentObject.class);
			if (result == null) {
				CommonUtils.showNetworkError(activity, activity.progressDialog);
			} else if (result.getS() == 1) {
				if (result.getI() != null && result.getI().getData() != null) {
					// The new list replaces commentList outright rather than being appended, so
					// each load shows just the returned page.
					activity.commentList = result.getI().getData();
					activity.commentAdapter.setItems(activity.commentList);
				}
			} else {
				Toast.makeText(activity, result.getM(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
