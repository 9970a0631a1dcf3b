/*
 * Dialog button listener that opens LoginActivity from WeiyudongDetailActivity whichever button
 * fired; the detail activity is not finished, so it stays beneath the login screen.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.Intent;

class WeiyudongDetailLoginListener implements DialogInterface.OnClickListener {
    final WeiyudongDetailActivity activity;


    WeiyudongDetailLoginListener(WeiyudongDetailActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
    }

}
