package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class DialogNeutralListener implements DialogInterface.OnClickListener {
	final MyActivity activity;

	DialogNeutralListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
