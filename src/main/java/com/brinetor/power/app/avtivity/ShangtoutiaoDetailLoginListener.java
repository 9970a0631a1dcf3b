/*
 * Dialog click handler on ShangtoutiaoDetailActivity that opens LoginActivity for any button index
 * it is attached to, without finishing the detail screen.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.Intent;

class ShangtoutiaoDetailLoginListener implements DialogInterface.OnClickListener {
	final ShangtoutiaoDetailActivity activity;

	ShangtoutiaoDetailLoginListener(ShangtoutiaoDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
	}

}
