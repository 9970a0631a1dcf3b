/*
 * Applies the result of a profile update to the settings screen. The request type chosen by the
 * edit listener (1 realname, 2 gender, 3 company, 4 telephone, 5 email) picks which preference key
 * and view change. The new value is read from the params map built for that request, not from the
 * response. The server message is shown as a toast whether or not the update succeeded.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.brinetor.power.app.model.my.ResponseMyObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

import java.util.Map;

class ProfileUpdateListener implements Listener<String> {
	@Override
	public void onResponse(String response) {
		parseResponse(response);
	}
	
	public void parseResponse(String response) {
		// The dialog is dismissed first, so it closes even when the response is null or can't be
		// parsed.
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			ResponseMyObject model = CommonUtils.parseAnswer(response, ResponseMyObject.class);
			// A body that can't be parsed shows the network error and returns early, so no
			// preference write or toast follows.
			if (model == null) {
				CommonUtils.showNetworkError(activity, activity.progressDialog);
				return;
			}
			// Only s == 1 writes preferences and views. commit() writes the value synchronously
			// before the view is updated.
			if (model.getS() == 1) {
				switch (this.requestType) {
				case 1:
					this.activity.preferences.edit().putString("realname",(String) this.params.get("realname")).commit();
					this.activity.realnameView.setText((CharSequence) this.params.get("realname"));
					break;
				case 2:
					Logger.logVerbose("gernder-----------"+(String) this.params.get("gender"));
					this.activity.preferences.edit().putString("gender",(String) this.params.get("gender")).commit();
					String gender = "保密";
					// The code is read back from preferences after the write. 0, 1 and 2 map to
					// the three labels, and any other number keeps the default label.
					switch (Integer.valueOf(this.activity.preferences.getString("gender", "0"))) {
					case 0:
						gender = "保密";
						break;
					case 1:
						gender = "男";
						break;
					case 2:
						gender = "女";
						break;
					}
					this.activity.genderView.setText(gender);
					break;
				case 3:
					this.activity.preferences.edit().putString("company",(String) this.params.get("company")).commit();
					this.activity.companyView.setText((CharSequence) this.params.get("company"));
					break;
				case 4:
					this.activity.preferences.edit().putString("telephone",(String) this.params.get("telephone")).commit();
					this.activity.telephoneView.setText((CharSequence) this.params.get("telephone"));
					break;
				case 5:
					this.activity.preferences.edit().putString("email",(String) this.params.get("email")).commit();
					this.activity.emailView.setText((CharSequence) this.params.get("email"));
					break;
				}
			}
			Toast.makeText(this.activity, model.getM(),Toast.LENGTH_SHORT).show();
		}
	}
	
	private final int requestType;
	private final Map params;
	final MySettingActivity activity;
    ProfileUpdateListener(
    		MySettingActivity activity,int requestType,Map params) {
    	this.activity = activity;
    	this.requestType = requestType;
    	this.params = params;
	}
    
}
