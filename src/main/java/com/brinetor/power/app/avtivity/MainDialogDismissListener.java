/*
 * Dialog button callback holding the MainActivity; its onClick body is empty, so pressing the
 * button triggers no action of its own here.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class MainDialogDismissListener implements android.content.DialogInterface.OnClickListener{

    final MainActivity mainActivity;
    MainDialogDismissListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
    }

}
