/*
 * Shows DuzixunModel items as article rows in a list. Each getView call reuses or inflates
 * duzixunlist_item2 and writes the unit, time, name and author into its text views. It then starts
 * a Volley image fetch for the thumb or sets the default picture. The ImageLoader is built once
 * per adapter on the shared RequestQueueHolder queue, with a BitmapCache created in the
 * constructor.
 */
package com.brinetor.power.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows show title, author label, unit, time and an optional thumbnail fetched through Volley's
 * ImageLoader.
 */
public class MyPublicDuzixunAdapter extends BaseAdapter {
	/**
	 * Empty until setModels is called, so a list view attached early shows no rows.
	 */
	private List<DuzixunModel> models = new ArrayList<DuzixunModel>();
	private Activity activity;
	ImageLoader imageLoader;

	public MyPublicDuzixunAdapter(Activity activity) {
		super();
		this.activity = activity;
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}

	/**
	 * Keeps the caller's list, not a copy, and redraws. The list must not be null, since getCount
	 * calls size() on it.
	 */
	public void setModels(List<DuzixunModel> models) {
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

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// A null parent is passed to inflate, so the item layout's own root layout params are
			// not applied.
			convertView = activity.getLayoutInflater().inflate(
					R.layout.duzixunlist_item2, null);
		}

		TextView duzixunlist_title = (TextView) convertView
				.findViewById(R.id.duzixunlist_title);
		TextView duzixunlist_time = (TextView) convertView
				.findViewById(R.id.duzixunlist_time);
		TextView duzixunlist_label = (TextView) convertView
				.findViewById(R.id.duzixunlist_label);
		ImageView duzixunlist_pic = (ImageView) convertView
				.findViewById(R.id.duzixunlist_pic);
		TextView duzixunlist_from = (TextView) convertView
				.findViewById(R.id.duzixunlist_from);

		// Every text is written on each call, since a recycled row still holds the values of the
		// item it last showed.
		duzixunlist_from.setText(models.get(position).getAuthor_unit());
		duzixunlist_time
				.setText(models.get(position).getShow_created_time());

		duzixunlist_title
				.setText(models.get(position).getName());

		duzixunlist_label
				.setText(models.get(position).getAuthor());

		// A null or empty thumb sends no request, and the row shows the default picture.
		if (null != models.get(position).getThumb()
				&& !models.get(position).getThumb().equals("")) {
			// The default picture shows while the image loads and if the load fails.
			ImageListener listener = ImageLoader.getImageListener(
					duzixunlist_pic, R.drawable.img_default_pic,
					R.drawable.img_default_pic);
			imageLoader.get(models.get(position).getThumb(), listener);
		} else {
			duzixunlist_pic.setImageResource(R.drawable.img_default_pic);
		}

		// Lets code that holds the row view get its DuzixunModel back through getTag.
		convertView.setTag(models.get(position));

		return convertView;
	}

}
