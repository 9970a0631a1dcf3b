/*
 * Dialog button handler for DuzixunDetailActivity that opens LoginActivity on any button press.
 * The stored activity serves as the Intent's context and starts the new screen.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

    class DuzixunLoginDialogListener implements OnClickListener {
        
    	final DuzixunDetailActivity activity;
    
     	DuzixunLoginDialogListener(DuzixunDetailActivity duzixunDetailActivity) {
     		activity = duzixunDetailActivity;
     	}
     	
     	@Override
     	public void onClick(DialogInterface dialog, int which) {
     		Intent it = new Intent(activity, LoginActivity.class);
    		activity.startActivity(it);
     	}
    }
