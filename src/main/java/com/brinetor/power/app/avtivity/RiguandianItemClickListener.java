/*
 * Opens RiguandianSecondActivity for a tapped row, taking the RiguandianModel held as the row
 * view's tag and passing it in a Bundle as a serializable extra.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.riguandian.RiguandianModel;

class RiguandianItemClickListener implements
		AdapterView.OnItemClickListener {
	
	final RiguandianActivity activity ;
	RiguandianItemClickListener(RiguandianActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		RiguandianModel riguandianModel = (RiguandianModel) view.getTag();
		Intent intent = new Intent(activity, RiguandianSecondActivity.class);

		Bundle bundle = new Bundle();
		// The model can only be read back from the extras under this same key.
		bundle.putSerializable("riguandianmodelstring", riguandianModel);

		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	

}
