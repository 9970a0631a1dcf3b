package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final MyActivity activity;

	DialogCancelListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
