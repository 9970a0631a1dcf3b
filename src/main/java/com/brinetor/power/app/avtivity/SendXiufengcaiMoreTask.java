/*
 * Runs off the main thread to upload every picture of a multi-picture post, then hands the result
 * back to SendXiufengcaiActivityNew. The main picture and intro text go at the front of
 * activity.picModels. Each entry's local path is uploaded in turn and replaced by the string the
 * server returns, and the whole list is turned into JSON. onPostExecute passes that JSON to
 * submitShow, or on null it dismisses the progress dialog and shows a failure toast.
 */
package com.brinetor.power.app.avtivity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.model.xiufengcai.SendXiufengcaiMoreModel;
import com.brinetor.power.app.network.MultipartUploader;
import com.brinetor.power.app.util.CommonUtils;

import java.io.File;

class SendXiufengcaiMoreTask extends AsyncTask {
	final SendXiufengcaiActivityNew activity;

	SendXiufengcaiMoreTask(SendXiufengcaiActivityNew activity) {
		super();
		this.activity = activity;
	}

	protected String uploadImages(String... params) {
		// uid and k, the md5Hash of the same uid, go in the query string; ext and a_type are
		// fixed.
		String url = "http://i.powerapp.example/up/upLoadAciton" + "?uid=" + activity.prefs.getString("uid", "") + "&k=" + CommonUtils.md5Hash(activity.prefs.getString("uid", "")) + "&ext=png&a_type=0";
		SendXiufengcaiMoreModel firstModal = new SendXiufengcaiMoreModel();
		firstModal.setPic(activity.filePath);
		firstModal.setContent(activity.introEdit.getText().toString().trim() + "");
		// Inserting at index 0 makes the main picture and intro the first element of the
		// serialized list.
		activity.picModels.add(0,firstModal);
		
		try {			
			for (int i = 0; i < activity.picModels.size(); ++i) {
				// stop at the first entry with neither a picture nor text
				if (((activity.picModels.get(i).getPic() == null || activity.picModels.get(i).getPic().equals("")) &&
						(activity.picModels.get(i).getContent() == null || activity.picModels.get(i).getContent().equals(""))))
					break;
				else if (activity.picModels.get(i).getPic() != null && !activity.picModels.get(i).getPic().equals("")) {
					String responseBody = null;
					responseBody = MultipartUploader.upload(url, activity, "res", new File(activity.picModels.get(i).getPic()));
					Gson gson = new Gson();
					ResponseWeiyuedongImageUploadObject responseImageUpload = gson.fromJson(responseBody, ResponseWeiyuedongImageUploadObject.class);
					// Any reply whose getS() is not 1 aborts the whole task with null, even when
					// earlier pictures were already uploaded.
					if (responseImageUpload.getS() == 1) {
						activity.picModels.get(i).setPic(responseImageUpload.getI());
					} else {
						return null;
					}
					try {
						// A one-second pause follows each uploaded picture before the next upload
						// starts.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
			}
		}
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
		Gson gson = new Gson();
		// The full list is serialized, including text-only entries and any entries after the
		// stopping point.
		String json = gson.toJson(activity.picModels);
		return json;
	} 

	@Override
	protected Object doInBackground(Object... arg0) {
		return uploadImages((String[])arg0);
	}

	protected void handleResult(String json) {
		System.out.println(">>>>>>>>>>>>>>>>>>>>" + json);
		if (json != null) {
			activity.submitShow(activity.cid, json);		
		} else {
			if (activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
			Toast toast = Toast.makeText(activity, "发送失败，请稍后再试", Toast.LENGTH_SHORT);
			toast.show();
		}
		super.onPostExecute(json);	
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((String)result);
	}
}
