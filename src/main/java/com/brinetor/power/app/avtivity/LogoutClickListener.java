/*
 * Dialog button handler that removes every entry from MyActivity's prefs with a synchronous
 * commit, then finishes the activity.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class LogoutClickListener implements DialogInterface.OnClickListener {
	final MyActivity activity;

	LogoutClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.prefs.edit().clear().commit();
		activity.finish();
	}
}
