/*
 * Neutral-button style callback for a MainActivity dialog; it stores the activity and leaves
 * onClick empty, ignoring the dialog and which button.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class MainDialogNeutralListener implements android.content.DialogInterface.OnClickListener{

    final MainActivity mainActivity;
    MainDialogNeutralListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
    }
}
