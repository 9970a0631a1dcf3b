/*
 * Uploads the picture at activity.filePath for SendXiufengcaiActivity in the background. On
 * success it calls submitShow with the activity's cid and the string from getI(), so the post goes
 * out only after the upload. On failure it closes the progress dialog and reports either the
 * server's message or a network error.
 */
package com.brinetor.power.app.avtivity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brinetor.power.app.exception.NetWorkException;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.network.MultipartUploader;
import com.brinetor.power.app.util.CommonUtils;

import java.io.File;

class XiufengcaiImageUploadTask extends AsyncTask {
	final SendXiufengcaiActivity activity;

	XiufengcaiImageUploadTask(SendXiufengcaiActivity activity) {
		super();
		this.activity = activity;
	}
	
	protected String uploadImage(String... params) {
		String url = "http://i.powerapp.example/up/upLoadAciton" + "?uid=" + activity.prefs.getString("uid", "") + "&k=" + CommonUtils.md5Hash(activity.prefs.getString("uid", "")) + "&ext=png&a_type=0";
		String responseBody = null;
		try {
			// A NetWorkException leaves the body null; Gson then maps the null string to null, and
			// the failure branch runs.
			responseBody = MultipartUploader.upload(url, activity, "res", new File(activity.filePath));	
		} catch (NetWorkException nwe) {
		} 
		return responseBody; 
	} 

	@Override
	protected Object doInBackground(Object... arg0) {
		return uploadImage((String[])arg0);
	}
	
	protected void handleUploadResult(String result) {
		Gson gson = new Gson();
		ResponseWeiyuedongImageUploadObject responseImageUpload = gson.fromJson(result, ResponseWeiyuedongImageUploadObject.class);
		if (responseImageUpload != null && responseImageUpload.getS() == 1) {
			activity.submitShow(activity.cid, responseImageUpload.getI());
		} else {
			if (activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
			if (responseImageUpload != null) {
				Toast toast = Toast.makeText(activity, responseImageUpload.getM(), Toast.LENGTH_SHORT);
				toast.show();
			} else {
				// null is passed instead of the dialog because the dialog was already dismissed
				// just above.
				CommonUtils.showNetworkError(activity, null);
			}
		}
		super.onPostExecute(result);	
	}
	
	@Override
	protected void onPostExecute(Object result) {
		handleUploadResult((String)result);
	}
}
