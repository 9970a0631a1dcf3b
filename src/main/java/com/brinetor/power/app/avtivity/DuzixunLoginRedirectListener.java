/*
 * Dialog button listener that sends the user from DuzixunDetailActivity to LoginActivity when
 * clicked.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.Intent;

class DuzixunLoginRedirectListener implements
		DialogInterface.OnClickListener {
	private final DuzixunDetailActivity activity;

	DuzixunLoginRedirectListener(DuzixunDetailActivity duzixunDetailActivity) {
		activity = duzixunDetailActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The button index is ignored, so any click tied to this listener opens the login screen.
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
	}
}
