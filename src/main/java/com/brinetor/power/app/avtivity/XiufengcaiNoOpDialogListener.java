/*
 * Dialog button listener for XiufengcaiSecondActivity whose click does nothing, so the button only
 * does whatever the dialog does on its own.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class XiufengcaiNoOpDialogListener implements DialogInterface.OnClickListener {
	private final XiufengcaiSecondActivity activity;

	XiufengcaiNoOpDialogListener(XiufengcaiSecondActivity xiufengcaiSecondActivity) {
		activity = xiufengcaiSecondActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
