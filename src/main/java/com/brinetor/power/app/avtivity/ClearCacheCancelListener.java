/*
 * A dialog button handler whose click changes nothing, so choosing it leaves MyActivity and its
 * data as they were.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class ClearCacheCancelListener implements DialogInterface.OnClickListener {
	final MyActivity activity;

	ClearCacheCancelListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
