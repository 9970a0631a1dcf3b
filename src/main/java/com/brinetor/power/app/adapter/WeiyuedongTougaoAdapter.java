/*
 * Lists submission models as plain rows, each with the works name as its title and the model's
 * ready-made created-time string. Any Activity works, since only its layout inflater is used. No
 * click listener is set here; each row carries its model as a tag, so a handler elsewhere can read
 * it.
 */
package com.brinetor.power.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;

import java.util.ArrayList;
import java.util.List;

public class WeiyuedongTougaoAdapter extends BaseAdapter {
	private List<WeiyuedongTougaoModel> models = new ArrayList<WeiyuedongTougaoModel>();
	private Activity activity;

	public WeiyuedongTougaoAdapter(Activity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Replaces the list by reference and redraws; a null list would make getCount throw.
	 */
	public void setModels(List<WeiyuedongTougaoModel> models) {
		this.models = models;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return models.size();
	}

	@Override
	public Object getItem(int position) {

		return models.get(position);
	}

	@Override
	public long getItemId(int position) {

		// All rows share id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Reuses a recycled row when one is offered; both text fields are rewritten below, so no
		// earlier values remain.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.duzixunlist_item, null);
		}

		TextView duzixunlist_title = (TextView) convertView
				.findViewById(R.id.duzixunlist_title);
		TextView duzixunlist_time = (TextView) convertView
				.findViewById(R.id.duzixunlist_time);

		duzixunlist_time
				.setText(models.get(position).getShow_created_time());

		duzixunlist_title
				.setText(models.get(position).getWorks_name());

		// The tag lets a click handler get the model for the tapped row.
		convertView.setTag(models.get(position));

		return convertView;
	}

}
