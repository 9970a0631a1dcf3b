/*
 * Dialog click listener that keeps a reference to a XiufengcaiDetailActivityBackup and takes no
 * action for any dialog or button index.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class DetailBackupDialogClickListener implements DialogInterface.OnClickListener {

	final XiufengcaiDetailActivityBackup	activity;

	DetailBackupDialogClickListener(XiufengcaiDetailActivityBackup activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
