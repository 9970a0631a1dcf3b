package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class PhotoDialogCancelListener implements OnClickListener{

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
	
	final MySettingActivity activity;
    PhotoDialogCancelListener(
    		MySettingActivity activity) {
    	this.activity = activity;
	}
}
