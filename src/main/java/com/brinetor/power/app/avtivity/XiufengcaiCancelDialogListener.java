/*
 * Dialog button handler for XiufengcaiDetailActivity whose click does nothing. Closing the dialog,
 * if it happens, is left to the dialog itself.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

    class XiufengcaiCancelDialogListener implements OnClickListener {
        
    	final XiufengcaiDetailActivity activity;
    
     	XiufengcaiCancelDialogListener(XiufengcaiDetailActivity xiufengcaiDetailActivity) {
     		activity = xiufengcaiDetailActivity;
     	}
     	
     	@Override
     	public void onClick(DialogInterface dialog, int which) {
     		// cancel the dialog
     		return;
     	}
    }
