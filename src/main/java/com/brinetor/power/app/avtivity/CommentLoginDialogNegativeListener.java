/*
 * A dialog button handler with an empty body, so a click changes nothing on the detail screen; the
 * collect prompt reuses it.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

/** "取消": the dialog closes by itself. */
class CommentLoginDialogNegativeListener implements DialogInterface.OnClickListener {
	final XiangshijieDetailActivity activity;

	CommentLoginDialogNegativeListener(XiangshijieDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
