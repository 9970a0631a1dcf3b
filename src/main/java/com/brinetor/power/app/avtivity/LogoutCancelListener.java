/*
 * Dialog click handler held for MyActivity; its onClick is empty, so a click changes no state.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
	final MyActivity activity;

	LogoutCancelListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
