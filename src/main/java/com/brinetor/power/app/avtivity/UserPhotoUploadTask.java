/*
 * Uploads a new user photo for SetUserPhotoActivity in the background. On success it stores the
 * server's returned string in preferences and finishes the activity with result code 1002. The
 * file path comes as the first execute parameter, and a_type in the URL is 1 where the other
 * upload tasks use 0.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brinetor.power.app.exception.NetWorkException;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.network.MultipartUploader;
import com.brinetor.power.app.util.CommonUtils;

import java.io.File;

class UserPhotoUploadTask extends AsyncTask {
	final SetUserPhotoActivity activity;
	
	UserPhotoUploadTask(SetUserPhotoActivity activity) {
		super();
		this.activity = activity;
	} 
	
	protected String uploadPhoto(String... params) {
		String url = "http://i.powerapp.example/up/upLoadAciton" + "?uid=" + activity.prefs.getString("uid", "") + "&k=" + CommonUtils.md5Hash(activity.prefs.getString("uid", "")) + "&ext=png&a_type=1";
		String responseBody = null;
		try {
			// params[0] must be supplied; a NetWorkException leaves the body null.
			responseBody = MultipartUploader.upload(url, activity, "res", new File(params[0]));	
		} catch (NetWorkException nwe) {
		} 
		return responseBody; 
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return uploadPhoto((String[])arg0);
	}
	
	protected void handleUploadResult(String result) {
		// The dialog is closed first, so every branch below runs with it dismissed.
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		ResponseWeiyuedongImageUploadObject responseImageUpload = CommonUtils.parseAnswer(result, ResponseWeiyuedongImageUploadObject.class);
		if (responseImageUpload != null && responseImageUpload.getS() == 1) {
			SharedPreferences.Editor editor = activity.prefs.edit();
			// The same returned string is written under all three keys, and commit writes them
			// synchronously before the activity finishes.
			editor.putString("a_small", responseImageUpload.getI());
			editor.putString("a_mid", responseImageUpload.getI());
			editor.putString("a_big", responseImageUpload.getI());
			editor.commit();
			Intent userphotoIntent = new  Intent();
			// The extra carries activity.filePath, the local path, not the uploaded one.
			userphotoIntent.putExtra("finalpathphoto", activity.filePath);
			activity.setResult(1002, userphotoIntent);
			activity.finish();
		} else if (responseImageUpload != null) {
			Toast toast = Toast.makeText(activity, responseImageUpload.getM(), Toast.LENGTH_SHORT);
			toast.show();
		} else {
			// A null from parseAnswer is shown as a network error.
			CommonUtils.showNetworkError(activity, activity.progressDialog);
		}
		super.onPostExecute(result);	
	}
	
	@Override
	protected void onPostExecute(Object result) {
		handleUploadResult((String)result);
	}	
		
}
