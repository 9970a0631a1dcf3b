/*
 * Opens RiguandianSecondDetailActivity for a tapped repost row. The row's model is taken from the
 * view's tag, not from the position, and its parent_data is passed as a Serializable extra under
 * "detailmodelriguandian".
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.brinetor.power.app.model.my.ResponseMyRepostRiguandianObject;

class RepostItemClickListener implements OnItemClickListener{

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter must have set this model type as the row's tag, or the cast throws.
		ResponseMyRepostRiguandianObject.MyRepostRiguandianModel model = (ResponseMyRepostRiguandianObject.MyRepostRiguandianModel) view.getTag();
		
		Intent intent = new Intent(activity,
				RiguandianSecondDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(
		"detailmodelriguandian",
		model.getParent_data());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	
	
	  final MyRepostRiguandianActivity activity;
	    RepostItemClickListener(
	    		MyRepostRiguandianActivity activity) {
	    	this.activity = activity;
	}

	
}
