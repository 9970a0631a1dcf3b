/*
 * Handles the server reply to a password change for ChangePasswordActivity: it closes the
 * activity's progress dialog, parses the body into ResponseChangePassObject and toasts the text
 * from getM(). When getS() is 1 it also saves the trimmed new password and finishes the screen.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.brinetor.power.app.model.changepass.ResponseChangePassObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

class ChangePasswordResponseListener implements Response.Listener<String> {
	final ChangePasswordActivity activity;

	ChangePasswordResponseListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onResponse(String response) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}

		Logger.logVerbose("response -> " + response);

		if (response == null) {
			return;
		}
		// A null result from parseAnswer goes to the shared network-error helper with the same
		// dialog, and no toast is shown.
		ResponseChangePassObject changePassObject = CommonUtils.parseAnswer(response, ResponseChangePassObject.class);
		if (changePassObject == null) {
			CommonUtils.showNetworkError(activity, activity.progressDialog);
			return;
		}
		Toast.makeText(activity, changePassObject.getM(), Toast.LENGTH_SHORT).show();
		if (changePassObject.getS() == 1) {
			// commit() writes synchronously, so the new value is stored before finish() closes the
			// screen.
			activity.preferences.edit().putString("password", activity.newPasswordEdit.getText().toString().trim()).commit();
			activity.finish();
		}
	}
}
