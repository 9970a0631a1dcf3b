/*
 * Dialog button listener for DuzixunDetailActivity that takes no action when clicked, leaving the
 * outcome to the dialog itself.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class DuzixunDismissDialogListener implements DialogInterface.OnClickListener {
	private final DuzixunDetailActivity activity;

	DuzixunDismissDialogListener(DuzixunDetailActivity duzixunDetailActivity) {
		activity = duzixunDetailActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
