/*
 * Confirms the gender dialog by comparing the choice recorded in selectedGender with the gender
 * captured when the dialog was built. Only a changed value is sent, as a type-2 update whose
 * gender field is the index as a string.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class GenderConfirmListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (this.activity.selectedGender != this.gender) {
			final Map<String, String> params = new HashMap<String, String>();
			params.put("uid", this.activity.preferences.getString("uid", ""));
			params.put("k", CommonUtils.md5Hash(this.activity.preferences.getString("uid", "")));
			// For example, a captured gender of 1 and a selectedGender of 2 send "2".
			params.put("gender", this.activity.selectedGender+"");
			this.activity.progressDialog.show();
			this.activity.updateUserInfo(2, params);
		}
	}
	
	private final int gender;
	final MySettingActivity activity;
    GenderConfirmListener(
    		MySettingActivity activity,int gender) {
    	this.activity = activity;
    	this.gender = gender;
	}
    
}
