/*
 * Button callback for a MainActivity dialog; it keeps the activity, but its onClick ignores both
 * the dialog and the pressed button.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class MainDialogCancelListener implements android.content.DialogInterface.OnClickListener{

    final MainActivity mainActivity;
    MainDialogCancelListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
    }

}
