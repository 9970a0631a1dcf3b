/*
 * Dialog click listener for the text work screen that holds the activity but does nothing when
 * clicked, so any effect comes from the dialog.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class WeiyuedongWenbenCloseClickListener implements DialogInterface.OnClickListener{
    final WeiyuedongProductWenbenActivity activity;
    WeiyuedongWenbenCloseClickListener(WeiyuedongProductWenbenActivity activity){
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int id) {

    }
}
