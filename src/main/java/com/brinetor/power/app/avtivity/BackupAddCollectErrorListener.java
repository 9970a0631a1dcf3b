/*
 * Routes a failed collect request of XiufengcaiDetailActivityBackup to
 * CommonUtils.showNetworkError, handing it the activity and that activity's progress dialog.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

    class BackupAddCollectErrorListener implements ErrorListener {
    	
    	/**
    	 * Read only when an error arrives, so the dialog passed on is the one set at that moment.
    	 */
    	final XiufengcaiDetailActivityBackup backup;
  
    	BackupAddCollectErrorListener(XiufengcaiDetailActivityBackup xiufengcaiDetailActivityBackup) {
    		backup = xiufengcaiDetailActivityBackup;
    	}

    	@Override
    	public void onErrorResponse(VolleyError error) {
    		CommonUtils.showNetworkError(backup, backup.progressDialog);
    	}
    }
