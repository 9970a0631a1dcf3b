/*
 * Opens RiguandianSecondDetailActivity for a tapped thread row, taking the RiguandianSecondModel
 * held as the row view's tag and passing it in a Bundle as a serializable extra.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;

class RiguandianSecondItemClickListener implements
		AdapterView.OnItemClickListener {

	
	final RiguandianSecondActivity activity;
	RiguandianSecondItemClickListener(RiguandianSecondActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row is identified by its view's tag rather than by position, so every row view must
		// carry its model as its tag.
		RiguandianSecondModel model = (RiguandianSecondModel) view
				.getTag();
		Intent intent = new Intent(activity,
				RiguandianSecondDetailActivity.class);

		Bundle bundle = new Bundle();
		bundle.putSerializable("detailmodelriguandian", model);

		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	
}
