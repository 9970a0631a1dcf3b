/*
 * Dialog button listener that opens LoginActivity from XiufengcaiSecondActivity, whatever button
 * index is reported.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.Intent;

class XiufengcaiLoginRedirectListener implements
		DialogInterface.OnClickListener {
	private final XiufengcaiSecondActivity activity;

	XiufengcaiLoginRedirectListener(
			XiufengcaiSecondActivity xiufengcaiSecondActivity) {
		activity = xiufengcaiSecondActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, LoginActivity.class);
		// The current activity is not finished, so it stays behind the login screen.
		activity.startActivity(intent);
	}
}
