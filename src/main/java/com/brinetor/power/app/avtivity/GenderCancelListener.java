/*
 * Negative-button handler for the gender dialog; it takes no action, so the recorded
 * selectedGender is not sent.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class GenderCancelListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
	
	
	final MySettingActivity activity;
    GenderCancelListener(
    		MySettingActivity activity) {
    	this.activity = activity;
	}
    
}
