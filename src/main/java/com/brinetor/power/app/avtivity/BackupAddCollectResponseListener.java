/*
 * Handles the reply to a backup collect request: the progress dialog closes first, then a non-null
 * reply is parsed with Gson and its message is shown in a toast.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongTougaoObject;
import com.brinetor.power.app.util.Logger;

    class BackupAddCollectResponseListener implements Listener<String> {
    	
    	final XiufengcaiDetailActivityBackup backup;
  
    	BackupAddCollectResponseListener(XiufengcaiDetailActivityBackup xiufengcaiDetailActivityBackup) {
    		backup = xiufengcaiDetailActivityBackup;
    	}
    	
    	@Override
        public void onResponse(String result) {
        	// Dismissed before the null check, so the dialog closes even when no reply text
        	// arrives.
        	if(backup.progressDialog.isShowing()) {
				backup.progressDialog.dismiss();
        	}
			Logger.logVerbose("response -> " + result);
        	if (result != null) {
        		Gson gson = new Gson();
			    ResponseWeiyuedongTougaoObject model = gson.fromJson(result,
				    ResponseWeiyuedongTougaoObject.class);
                if(model.getS() == 1) {
                	// collected: only the message is shown
                }
                // The toast runs for every status, so failure messages from the server are shown
                // the same way as success ones.
                Toast.makeText(backup, model.getM(),
			        Toast.LENGTH_SHORT).show();

        	}

        }
    }
