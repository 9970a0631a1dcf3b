/*
 * Opens XiufengcaiDetailActivity for the tapped cell of the Xiufengcai second screen. It passes
 * the item held as the view's tag, the category name and the page position.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.dizuxun.DuzixunModel;

class XiufengcaiGridItemClickListener implements AdapterView.OnItemClickListener {
	private final XiufengcaiSecondActivity activity;

	XiufengcaiGridItemClickListener(XiufengcaiSecondActivity xiufengcaiSecondActivity) {
		activity = xiufengcaiSecondActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DuzixunModel item = (DuzixunModel) view.getTag();
        Intent intent = new Intent(activity, XiufengcaiDetailActivity.class);
        intent.putExtra("MAIN_TITLE_STRING", activity.model.getName());
        Bundle bundle = new Bundle();
        // Pages count from 1, so the cell at position 0 opens as page 1; fromdetail is always true
        // here.
        intent.putExtra("thepage", position+1);
        intent.putExtra("fromdetail", true);
        bundle.putSerializable("XIANGSHIJIE_MODELS", item);
        intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
