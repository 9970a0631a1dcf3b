/*
 * Dialog click handler held for MySettingActivity; onClick has an empty body, so a click changes
 * no state.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class MobileConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	final MySettingActivity activity;
	MobileConfirmListener(MySettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
