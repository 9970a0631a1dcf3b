/*
 * Dialog click listener for the detail screen that holds the activity but performs no action when
 * clicked, so any effect comes from the dialog itself.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class WeiyudongDetailCloseClickListener implements DialogInterface.OnClickListener{
    final WeiyudongDetailActivity activity;
    WeiyudongDetailCloseClickListener(WeiyudongDetailActivity activity){
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int id) {

    }
}
