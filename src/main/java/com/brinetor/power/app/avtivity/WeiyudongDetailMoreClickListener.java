/*
 * Click handler for the detail list's footer that asks WeiyudongDetailActivity for the next page
 * of votes.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;

import com.brinetor.power.app.R;

class WeiyudongDetailMoreClickListener implements View.OnClickListener {
    final WeiyudongDetailActivity activity;


    WeiyudongDetailMoreClickListener(WeiyudongDetailActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onClick(View v) {
        // pageNumber is raised before the load so the request carries the new page;
        // WeiyudongTougaoErrorListener lowers it again if a load fails while footerProgress is
        // visible.
        this.activity.pageNumber++;
        this.activity.footerProgress.setVisibility(View.VISIBLE);
        this.activity.footerText.setText(R.string.jiazhong);
        this.activity.loadVoteList(this.activity.model.getId(), this.activity.pageNumber);
    }

}
