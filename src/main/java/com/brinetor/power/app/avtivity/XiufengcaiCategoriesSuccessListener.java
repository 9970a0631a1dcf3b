/*
 * Handles the category list reply. It closes the progress dialog and parses the text into
 * ResponseXiufengcaiObject. When the reply carries data, it stores the list on the activity and
 * hands it to categoryAdapter.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.brinetor.power.app.model.xiufengcai.ResponseXiufengcaiObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class XiufengcaiCategoriesSuccessListener implements Response.Listener<String> {

	final XiufengcaiActivity activity;

	XiufengcaiCategoriesSuccessListener(XiufengcaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			ResponseXiufengcaiObject result = CommonUtils.parseAnswer(response, ResponseXiufengcaiObject.class);
			if (result == null) {
				CommonUtils.showNetworkError(activity, activity.progressDialog);
			} else if (result.getS() == 1 && result.getI() != null && result.getI().getData() != null) {
				activity.categories = result.getI().getData();
				activity.categoryAdapter.setItems(activity.categories);
			}
		}
	}
}
