/*
 * Starts XiufengcaiSecondActivity for a tapped row of the category list, sending the
 * XiufengcaiModel from the row view's tag under MODEL_STRING.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.xiufengcai.XiufengcaiModel;

/** A category row opens its shows. */
class XiufengcaiItemClickListener implements AdapterView.OnItemClickListener {

	final XiufengcaiActivity activity;

	XiufengcaiItemClickListener(XiufengcaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row view's tag must hold a XiufengcaiModel, or this cast throws ClassCastException;
		// a null tag is passed on as null.
		XiufengcaiModel category = (XiufengcaiModel) view.getTag();
		Intent intent = new Intent(activity, XiufengcaiSecondActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("MODEL_STRING", category);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
