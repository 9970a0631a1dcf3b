/*
 * Confirms the email dialog. Blank input gets a toast, and input equal to the stored "email"
 * preference is ignored. Any other value is sent as a type-5 profile update through
 * MySettingActivity.updateUserInfo, with the progress dialog shown.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class EmailEditListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int i) {
		if (input.getText() == null || 
				input.getText().toString().trim().equals("") ||
				input.getText().toString() == null) {
			Toast.makeText(this.activity, "邮箱不能为空", Toast.LENGTH_SHORT).show();
		}else if (!input.getText().toString().trim().equals(this.activity.preferences.getString("email", ""))) {
			final Map<String, String> params = new HashMap<String, String>();
			params.put("uid", this.activity.preferences.getString("uid", ""));
			params.put("k", CommonUtils.md5Hash(this.activity.preferences.getString("uid", "")));
			params.put("email", this.input.getText().toString().trim());

			// The dialog is shown before the request starts, and ProfileUpdateListener dismisses
			// it when a response arrives.
			this.activity.progressDialog.show();
			
			this.activity.updateUserInfo(5, params);
		}
	}
	
	private final EditText input;
	final MySettingActivity activity;
    EmailEditListener(
    		MySettingActivity activity,EditText input) {
    	this.activity = activity;
    	this.input = input;
	}
    
}
