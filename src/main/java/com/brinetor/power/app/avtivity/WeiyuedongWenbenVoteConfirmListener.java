/*
 * On any dialog button, shows the progress dialog and submits a vote for the activity's current
 * tougao id, which is read at click time.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class WeiyuedongWenbenVoteConfirmListener implements DialogInterface.OnClickListener{
    final WeiyuedongProductWenbenActivity activity;
    WeiyuedongWenbenVoteConfirmListener(WeiyuedongProductWenbenActivity activity){
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int id) {

        activity.progressDialog.show();

        activity.submitVote(activity.tougao.getId());

    }
}
