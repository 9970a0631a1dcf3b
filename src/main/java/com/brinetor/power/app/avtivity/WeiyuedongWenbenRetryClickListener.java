package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class WeiyuedongWenbenRetryClickListener implements DialogInterface.OnClickListener{
    final WeiyuedongProductWenbenActivity activity;
    WeiyuedongWenbenRetryClickListener(WeiyuedongProductWenbenActivity activity){
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int id) {

        activity.progressDialog.show();

        activity.submitVote(activity.tougao.getId());

    }
}
