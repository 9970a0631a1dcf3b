/*
 * A dialog button listener whose click handler takes no action; it only keeps a reference to
 * MyActivity.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	final MyActivity activity;

	UpdateCancelListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
