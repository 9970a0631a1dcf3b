package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog click listener that, for any button index, starts LoginActivity with a plain Intent from
 * the XiufengcaiDetailActivityBackupNew context.
 */
class NewDetailLoginDialogListener implements DialogInterface.OnClickListener {

	final XiufengcaiDetailActivityBackupNew	activity;

	NewDetailLoginDialogListener(XiufengcaiDetailActivityBackupNew activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
	}
}
