package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class SettingDialogPositiveListener implements
		android.content.DialogInterface.OnClickListener {

	final MySettingActivity activity;
	SettingDialogPositiveListener(MySettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
