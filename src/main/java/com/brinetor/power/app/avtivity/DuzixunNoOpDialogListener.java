/*
 * Dialog button listener for DuzixunDetailActivity that ignores the click, so pressing its button
 * triggers nothing in the activity.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class DuzixunNoOpDialogListener implements DialogInterface.OnClickListener {
	private final DuzixunDetailActivity activity;

	DuzixunNoOpDialogListener(DuzixunDetailActivity duzixunDetailActivity) {
		activity = duzixunDetailActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
