/*
 * Dialog click listener that opens LoginActivity from the detail screen. The detail activity is
 * not finished, so it stays on the back stack beneath the login screen.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.Intent;

class WeiyudongDetailLoginPromptListener implements DialogInterface.OnClickListener{
    final WeiyudongDetailActivity activity;
    WeiyudongDetailLoginPromptListener(WeiyudongDetailActivity activity){
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent(activity,LoginActivity.class);

        activity.startActivity(intent);

    }
}
