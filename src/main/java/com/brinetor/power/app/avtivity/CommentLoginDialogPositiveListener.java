/*
 * A dialog button handler that starts LoginActivity with an explicit Intent from the detail
 * activity; the collect prompt reuses it through a subclass.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.Intent;

/** "去登录": opens the login screen. */
class CommentLoginDialogPositiveListener implements DialogInterface.OnClickListener {
	final XiangshijieDetailActivity activity;

	CommentLoginDialogPositiveListener(XiangshijieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}
}
