/*
 * Dialog button handler for XiufengcaiDetailActivity whose click runs no code. Any closing of the
 * dialog comes from the dialog, not from this listener.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

    class XiufengcaiDismissDialogListener implements OnClickListener {
        
    	final XiufengcaiDetailActivity activity;
    
     	XiufengcaiDismissDialogListener(XiufengcaiDetailActivity xiufengcaiDetailActivity) {
     		activity = xiufengcaiDetailActivity;
     	}
     	
     	@Override
     	public void onClick(DialogInterface dialog, int which) {
     		// dismiss the dialog
     		return;
     	}
    }
