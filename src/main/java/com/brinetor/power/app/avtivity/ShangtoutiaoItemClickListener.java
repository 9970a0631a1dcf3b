/*
 * Opens ShangtoutiaoDetailActivity for a tapped list row, passing the row's article as a
 * serializable extra under the key "nidekstring".
 */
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row view's tag identifies the article, not the position, so every row must be tagged
		// with a DuzixunModel or this cast fails.
		DuzixunModel article = (DuzixunModel) view.getTag();
		Intent intent = new Intent(activity, ShangtoutiaoDetailActivity.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("nidekstring", article);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
