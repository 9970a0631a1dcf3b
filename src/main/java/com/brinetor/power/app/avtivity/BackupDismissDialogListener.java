/*
 * Dialog button handler for the backup detail activity whose click does nothing. Closing the
 * dialog, if it happens, is left entirely to the dialog itself.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

    class BackupDismissDialogListener implements OnClickListener {
        
    	final XiufengcaiDetailActivityBackup backup;
    
     	BackupDismissDialogListener(XiufengcaiDetailActivityBackup xiufengcaiDetailActivityBackup) {
     		backup = xiufengcaiDetailActivityBackup;
     	}
     	
     	@Override
     	public void onClick(DialogInterface dialog, int which) {
     		// dismiss the dialog
     		return;
     	}
    }
