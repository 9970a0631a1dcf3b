/*
 * Handles the server reply to a praise on the backup screen. It closes the progress dialog, parses
 * the JSON with Gson into a status-and-message object, raises the shown count on success and
 * toasts the server's message for every parsed reply.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.Logger;

    class BackupPraiseResponseListener implements Listener<String> {
    	
    	final XiufengcaiDetailActivityBackup backup;
  
    	BackupPraiseResponseListener(XiufengcaiDetailActivityBackup xiufengcaiDetailActivityBackup) {
    		backup = xiufengcaiDetailActivityBackup;
    	}
    	
    	@Override
        public void onResponse(String result) {
        	if(backup.progressDialog.isShowing()) {
        		backup.progressDialog.dismiss();
        	}
			Logger.logVerbose("response -> " + result);
        	// A null body skips both parsing and the toast; the dialog has already been closed
        	// above.
        	if (result != null) {
        		Gson gson = new Gson();
			    ResponseWeiyuedongImageUploadObject model = gson.fromJson(result,
				    ResponseWeiyuedongImageUploadObject.class);
                // On status 1 the label shows the loaded praise_num plus one, e.g. "12" shows 13.
                // detailModel itself is not updated, so a second success would show 13 again.
                if(model.getS() == 1) {
					backup.praiseView.setText(new StringBuilder().append(
						1 + Integer.valueOf(backup.detailModel.getPraise_num()).intValue()).toString());
                }
                Toast.makeText(backup, model.getM(),
			        Toast.LENGTH_SHORT).show();
        	}

        }
    }
