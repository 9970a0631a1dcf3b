/*
 * Opens WeiyudongDetailActivity for a tapped list row. It reads the row's WeiyuedongModel from the
 * row view's tag and passes it as a Serializable extra, along with its id and its submission type.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;

class WeiyudongItemClickListener implements AdapterView.OnItemClickListener {
  final WeiyudongActivity activity;

  WeiyudongItemClickListener(WeiyudongActivity weiyudongActivity) {
    this.activity = weiyudongActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The row view's tag must hold a WeiyuedongModel. A missing tag makes model null, and the
    // getId call then throws NullPointerException.
    WeiyuedongModel model = (WeiyuedongModel) view.getTag();
    Intent intent = new Intent(this.activity, WeiyudongDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("weiyuedongmodel", model);
    intent.putExtras(bundle);
    intent.putExtra("cidstinrg", model.getId());
    // Passed as an Integer extra under "weiyuedongtype", so the detail screen must read it back as
    // an int.
    intent.putExtra("weiyuedongtype", Integer.valueOf(model.getIs_submission()));
    this.activity.startActivity(intent);
  }
}
