/*
 * Dialog button listener for WeiyudongDetailActivity whose onClick takes no action, so a click has
 * only the dialog's own effect.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class WeiyudongDetailCancelListener implements DialogInterface.OnClickListener {
    final WeiyudongDetailActivity activity;


    WeiyudongDetailCancelListener(WeiyudongDetailActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
