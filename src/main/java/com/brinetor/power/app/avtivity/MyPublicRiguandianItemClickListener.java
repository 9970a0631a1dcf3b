/*
 * Opens RiguandianSecondDetailActivity for a tapped riguandian row, sending fromwhere as 1 and the
 * row's RiguandianSecondModel under detailmodelriguandian. The model comes from the row view's
 * tag, so each row must carry a RiguandianSecondModel; any other tag type throws
 * ClassCastException.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;

class MyPublicRiguandianItemClickListener implements AdapterView.OnItemClickListener {
    final MyPublicActivity activity;

    MyPublicRiguandianItemClickListener(MyPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RiguandianSecondModel secondModel = (RiguandianSecondModel) view.getTag();
        Intent intent = new Intent(activity, RiguandianSecondDetailActivity.class);
        intent.putExtra("fromwhere", 1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailmodelriguandian", secondModel);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
