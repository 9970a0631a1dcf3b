/*
 * Confirms a vote from the dialog. The progress dialog is shown before submitVote is called with
 * the id of the model captured at construction.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;

class WeiyudongVoteConfirmListener implements DialogInterface.OnClickListener {
    final WeiyudongDetailActivity activity;
    private final WeiyuedongTougaoModel model;

    WeiyudongVoteConfirmListener(WeiyudongDetailActivity parentActivity, WeiyuedongTougaoModel tougaoModel) {
        this.activity = parentActivity;
        this.model = tougaoModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.progressDialog.show();
        this.activity.submitVote(model.getId());
    }
}
