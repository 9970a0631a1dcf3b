/*
 * A dialog button listener that keeps the MySettingActivity it was built with; its onClick leaves
 * the dialog and the button index untouched.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class NameCancelListener implements OnClickListener{

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
	
	final MySettingActivity activity;
    NameCancelListener(
    		MySettingActivity activity) {
    	this.activity = activity;
	}
}
