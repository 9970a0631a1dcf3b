/*
 * Dialog click listener that holds a XiufengcaiDetailActivityBackupNew but takes no action for any
 * button index pressed.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class NewDetailBackupDialogClickListener implements DialogInterface.OnClickListener {

	final XiufengcaiDetailActivityBackupNew	activity;

	NewDetailBackupDialogClickListener(XiufengcaiDetailActivityBackupNew activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
