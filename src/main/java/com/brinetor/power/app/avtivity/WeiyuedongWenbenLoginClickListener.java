/*
 * Dialog click listener that opens LoginActivity from the text work screen. That activity is not
 * finished, so it stays on the back stack beneath the login screen.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.Intent;

class WeiyuedongWenbenLoginClickListener implements DialogInterface.OnClickListener{
    final WeiyuedongProductWenbenActivity activity;
    WeiyuedongWenbenLoginClickListener(WeiyuedongProductWenbenActivity activity){
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent(activity,LoginActivity.class);

        activity.startActivity(intent);

    }
}
