/*
 * Opens the text detail screen for a tapped grid cell. It passes the cell's model, plus the parent
 * model's submission type and vote flag.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;

class WeiyudongTougaoGridItemClickListener implements AdapterView.OnItemClickListener {
    final WeiyudongDetailActivity activity;

    WeiyudongTougaoGridItemClickListener(WeiyudongDetailActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The model is taken from the cell view's tag, not from the position. The adapter must tag
        // each view with its WeiyuedongTougaoModel, or the cast fails.
        final WeiyuedongTougaoModel model = (WeiyuedongTougaoModel) view.getTag();
        final Intent intent = new Intent(this.activity, WeiyuedongProductWenbenActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("weiyuedongmodel", model);
        intent.putExtras(bundle);
        intent.putExtra("modeltype", this.activity.model.getType_submission());
        intent.putExtra("isshowbutton", this.activity.model.isIs_vail_toupiao());
        this.activity.startActivity(intent);

    }

}
