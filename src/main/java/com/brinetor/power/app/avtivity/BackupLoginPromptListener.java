/*
 * Dialog button handler for the backup detail activity. Any button press builds an Intent for
 * LoginActivity from the stored activity and starts it from there.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

    class BackupLoginPromptListener implements OnClickListener {
        
    	final XiufengcaiDetailActivityBackup backup;
    
     	BackupLoginPromptListener(XiufengcaiDetailActivityBackup xiufengcaiDetailActivityBackup) {
     		backup = xiufengcaiDetailActivityBackup;
     	}
     	
     	@Override
     	public void onClick(DialogInterface dialog, int which) {
     		Intent it = new Intent(backup, LoginActivity.class);
    		backup.startActivity(it);
     	}
    }
