package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final MyActivity activity;

	DialogDismissListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
