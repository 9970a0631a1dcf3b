/*
 * Dialog button handler tied to the backup detail activity. Its click runs no code of its own, so
 * any effect of pressing the button comes from the dialog it is attached to.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

    class BackupCancelDialogListener implements OnClickListener {
        
    	/**
    	 * Activity reference passed in at construction. The empty onClick never reads it.
    	 */
    	final XiufengcaiDetailActivityBackup backup;
    
     	BackupCancelDialogListener(XiufengcaiDetailActivityBackup xiufengcaiDetailActivityBackup) {
     		backup = xiufengcaiDetailActivityBackup;
     	}
     	
     	@Override
     	public void onClick(DialogInterface dialog, int which) {
     		// cancel the dialog
     		return;
     	}
    }
