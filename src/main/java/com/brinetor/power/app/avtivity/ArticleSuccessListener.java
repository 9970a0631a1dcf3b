/*
 * Parses the article reply with Gson. On status 1 it chains to loadComments and leaves the
 * progress dialog open; otherwise it closes the dialog and shows the server's message in a toast.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.xiufengcai.ResponseXiufengcaiDetailModel;
import com.brinetor.power.app.util.Logger;

/** The article is there: its comments load next. */
class ArticleSuccessListener implements Response.Listener<String> {
	final XiangshijieDetailActivity activity;

	ArticleSuccessListener(XiangshijieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Logger.logVerbose("response -> " + response);
		ResponseXiufengcaiDetailModel result = new Gson().fromJson(response, ResponseXiufengcaiDetailModel.class);
		if (result.getS() == 1) {
			// The id comes from activity.article, not from the parsed reply, so that field must be
			// set before the reply arrives.
			activity.loadComments(activity.article.getId());
		} else {
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			Toast.makeText(activity, result.getM(), Toast.LENGTH_SHORT).show();
		}
	}
}
