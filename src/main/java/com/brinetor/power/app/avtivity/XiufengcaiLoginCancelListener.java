/*
 * Takes a dialog button click for the Xiufengcai detail screen and does nothing with it, so only
 * the dialog's own handling follows.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class XiufengcaiLoginCancelListener implements DialogInterface.OnClickListener {

	final XiufengcaiDetailActivity activity;

	XiufengcaiLoginCancelListener(XiufengcaiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
