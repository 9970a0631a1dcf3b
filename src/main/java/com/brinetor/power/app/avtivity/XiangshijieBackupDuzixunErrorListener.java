package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class XiangshijieBackupDuzixunErrorListener implements Response.ErrorListener{
    final XiangshijieActivityBackup activity;
    XiangshijieBackupDuzixunErrorListener(XiangshijieActivityBackup activity){
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
