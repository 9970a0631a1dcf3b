/*
 * Dialog button handler for XiufengcaiDetailActivity that sends the user to LoginActivity. The
 * stored activity serves as both the Intent's context and the caller of startActivity.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

    class XiufengcaiLoginPromptListener implements OnClickListener {
        
    	final XiufengcaiDetailActivity activity;
    
     	XiufengcaiLoginPromptListener(XiufengcaiDetailActivity xiufengcaiDetailActivity) {
     		activity = xiufengcaiDetailActivity;
     	}
     	
     	@Override
     	public void onClick(DialogInterface dialog, int which) {
     		Intent it = new Intent(activity, LoginActivity.class);
    		activity.startActivity(it);
     	}
    }
