/*
 * Item click on XiufengcaiSecondActivity's list. It opens XiufengcaiDetailActivity only when the
 * clicked row's tag is a DuzixunModel. That model goes in as a serializable extra, along with the
 * screen title, the clicked position and the fromdetail flag set to true.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.dizuxun.DuzixunModel;

class SecondActivityItemClickListener implements AdapterView.OnItemClickListener {

	final XiufengcaiSecondActivity	activity;

	SecondActivityItemClickListener(XiufengcaiSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows whose tag is missing or of another type are ignored.
		if ((view.getTag() instanceof DuzixunModel)) {
			DuzixunModel model = (DuzixunModel) view.getTag();
			Intent intent = new Intent(activity, XiufengcaiDetailActivity.class);
			intent.putExtra("MAIN_TITLE_STRING", activity.model.getName());
			Bundle bundle = new Bundle();
			bundle.putSerializable("XIANGSHIJIE_MODELS", model);
			intent.putExtras(bundle);
			// The raw adapter position is passed as thepage.
			intent.putExtra("thepage", position);
			intent.putExtra("fromdetail", true);
			activity.startActivity(intent);
		}
	}
}
