/*
 * Negative-button handler for the email dialog; it takes no action, so the typed text is simply
 * dropped.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class EmailCancelListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
	
	final MySettingActivity activity;
    EmailCancelListener(
    		MySettingActivity activity) {
    	this.activity = activity;
	}
    
}
