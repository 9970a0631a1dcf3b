package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.dizuxun.DuzixunModel;

class ShangtoutiaoItemClickListener implements AdapterView.OnItemClickListener {
	final ShangtoutiaoActivity activity;

	ShangtoutiaoItemClickListener(ShangtoutiaoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long id) {
		DuzixunModel nideasd = (DuzixunModel) arg1.getTag();
		Intent intent = new Intent(activity, ShangtoutiaoDetailActivity.class);
		Bundle bunde=new Bundle();
		bunde.putSerializable("nidekstring", nideasd);
		intent.putExtras(bunde);
		activity.startActivity(intent);
	}

}
