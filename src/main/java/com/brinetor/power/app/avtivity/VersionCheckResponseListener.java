/*
 * Handles the version-check reply for MyActivity: after closing the dialog it parses the body into
 * ResponseNewVersionObject. When getS() is 1 and both getI() and its getData() are non-null, it
 * calls showUpdateDialog with the data's URL and version. Any other getS() shows a fixed toast.
 */
package com.brinetor.power.app.avtivity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.brinetor.power.app.model.login.ResponseNewVersionObject;
import com.brinetor.power.app.util.CommonUtils;

class VersionCheckResponseListener implements Response.Listener<String> {
	final MyActivity activity;

	VersionCheckResponseListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Log.v("tag", ">>>>>" + response);

		ResponseNewVersionObject newVersionObject = CommonUtils.parseAnswer(response, ResponseNewVersionObject.class);
		if (newVersionObject == null) {
			CommonUtils.showNetworkError(activity, activity.progressDialog);
			return;
		}
		if (newVersionObject.getS() == 1) {
			// When getS() is 1 but getI() or getData() is null, nothing is shown at all.
			if (newVersionObject.getI() != null) {
				if (newVersionObject.getI().getData() != null) {
					//newVersion
					activity.showUpdateDialog(newVersionObject.getI().getData().getUrl(), newVersionObject.getI().getData().getVersion());
				}
			}
		} else {
			Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show();
		}
	}
}
