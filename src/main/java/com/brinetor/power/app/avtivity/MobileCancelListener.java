/*
 * Dialog click handler held for MySettingActivity; onClick returns at once, so a click changes no
 * state.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class MobileCancelListener implements
		android.content.DialogInterface.OnClickListener {
	
	final MySettingActivity activity;
	MobileCancelListener(MySettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
			return;
		}
	

}
