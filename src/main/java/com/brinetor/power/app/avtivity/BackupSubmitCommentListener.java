/*
 * Handles the reply to posting a comment on the backup screen. The JSON is parsed with Gson into a
 * status-and-message object; success clears the input and reloads the comments, and the server
 * message is toasted either way.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.brinetor.power.app.model.weiyuedong.tougaolist.ResponseWeiyuedongImageUploadObject;
import com.brinetor.power.app.util.Logger;

    class BackupSubmitCommentListener implements Listener<String> {
    	
    	final XiufengcaiDetailActivityBackup backup;
  
    	BackupSubmitCommentListener(XiufengcaiDetailActivityBackup xiufengcaiDetailActivityBackup) {
    		backup = xiufengcaiDetailActivityBackup;
    	}
    	
    	@Override
        public void onResponse(String result) {

			Logger.logVerbose("response -> " + result);
        	if (result != null) {
        		Gson gson = new Gson();
			    ResponseWeiyuedongImageUploadObject model = gson.fromJson(result,
				    ResponseWeiyuedongImageUploadObject.class);
                // On success the progress dialog stays open while loadComments is called with the
                // article id. Only the failure branch closes it here.
                if(model.getS() == 1) {
					backup.commentInput.setText("");
                	backup.loadComments(backup.detailModel.getId());


                }
				else {
					if(backup.progressDialog.isShowing()) {
						backup.progressDialog.dismiss();
					}

				}
                Toast.makeText(backup, model.getM(),
			        Toast.LENGTH_SHORT).show();
        	}

        }
    }
