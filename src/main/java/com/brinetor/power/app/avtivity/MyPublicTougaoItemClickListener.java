/*
 * Opens WeiyuedongProductWenbenActivity for a tapped tougao row, passing the row's
 * WeiyuedongTougaoModel under weiyuedongmodel and its getType_submission value as modeltype. The
 * model is read from the row view's tag, so a row without a tag makes the getType_submission call
 * throw NullPointerException.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;

class MyPublicTougaoItemClickListener implements AdapterView.OnItemClickListener {
    final MyPublicActivity activity;

    MyPublicTougaoItemClickListener(MyPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        WeiyuedongTougaoModel model = (WeiyuedongTougaoModel) view.getTag();

        Intent intent = new Intent(activity, WeiyuedongProductWenbenActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("weiyuedongmodel", model);
        intent.putExtras(bundle);
        intent.putExtra("modeltype", model.getType_submission());

        activity.startActivity(intent);
    }
}
