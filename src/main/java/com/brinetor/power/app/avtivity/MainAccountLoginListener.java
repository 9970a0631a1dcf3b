/*
 * Dialog click handler for MainActivity that opens LoginActivity. which is ignored, so any dialog
 * button wired to it starts the login screen, with MainActivity kept beneath it.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.Intent;

class MainAccountLoginListener implements android.content.DialogInterface.OnClickListener{

    final MainActivity mainActivity;
    
    MainAccountLoginListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(mainActivity, LoginActivity.class);
        mainActivity.startActivity(intent);
    }

}
