/*
 * Handles the reply to the about-app request: it closes the activity's progress dialog, parses the
 * body with CommonUtils.parseAnswer into ResponseAboutObject and, when the status is 1, copies the
 * description, email, address, postcode and service phone into the activity's views.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.brinetor.power.app.model.my.ResponseAboutObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class AboutAppResponseListener implements Response.Listener<String> {
	final AboutAppActivity activity;
	AboutAppResponseListener(AboutAppActivity aboutappactivity) {
		activity = aboutappactivity;
	}

	@Override
	public void onResponse(String response) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			ResponseAboutObject theModel = CommonUtils.parseAnswer(response, ResponseAboutObject.class);
			// A body that cannot be parsed gives null, which is reported as a network error before
			// any view is touched.
			if (theModel == null) {
				CommonUtils.showNetworkError(activity, activity.progressDialog);
				return;
			}
			// Any other status leaves the views unchanged and shows no message.
			if (theModel.getS() == 1) {
				activity.descriptionView.setText(theModel.getI().getData().getDesc());
				activity.emailView.setText(theModel.getI().getData().getEmail());
				activity.addressView.setText("地址: " + theModel.getI().getData()
						.getAddress());
				activity.postcodeView.setText("邮政编码: " + theModel.getI().getData()
						.getPost());
				activity.serviceTelView.setText("服务电话: " + theModel.getI()
						.getData().getService_tel());
			}
		}	
	}
}
