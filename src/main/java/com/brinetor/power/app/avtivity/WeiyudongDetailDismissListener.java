/*
 * Dialog button listener holding WeiyudongDetailActivity; its onClick body is empty, so the button
 * triggers nothing in the activity.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class WeiyudongDetailDismissListener implements DialogInterface.OnClickListener {
    final WeiyudongDetailActivity activity;


    WeiyudongDetailDismissListener(WeiyudongDetailActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
