/*
 * Opens the detail screen for a tapped list row: the row view carries its DuzixunModel as its tag,
 * which is put into a Bundle as a serializable extra and sent to DuzixunDetailActivity.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.dizuxun.DuzixunModel;

class DuzixunItemClickListener implements
		AdapterView.OnItemClickListener {

	final DuzixunActivity activity;
	DuzixunItemClickListener(DuzixunActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DuzixunModel model = (DuzixunModel) view.getTag();
		Intent intent = new Intent(activity, DuzixunDetailActivity.class);

		Bundle bundle = new Bundle();
		// The model can only be read back from the extras under this same key.
		bundle.putSerializable("nidekstring", model);

		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	
}
