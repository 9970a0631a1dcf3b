/*
 * Adapter that turns DuzixunModel items into summary rows with a name, a bracketed author, a brief
 * with a summary label in front, and a thumbnail fetched through a BitmapCache-backed Volley
 * ImageLoader. setItems replaces the backing list and notifies observers. getView builds a fresh
 * row on every call and tags it with its model.
 */
package com.brinetor.power.app.adapter;

import android.annotation.SuppressLint;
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

public class DuzixunSummaryAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Empty until setItems is called. The list passed in is kept by reference, not copied.
	 */
	private List<DuzixunModel> items = new ArrayList<DuzixunModel>();
	ImageLoader imageLoader;

	public DuzixunSummaryAdapter(Activity a) {
		this.activity = a;

		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}

	public void setItems(List<DuzixunModel> elements) {
		this.items = elements;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated for every position. Nothing from an
		// earlier row can carry over, but each bind pays for one inflation.
		convertView = activity.getLayoutInflater().inflate(R.layout.duzixun_summary_layout_item, null);
		ImageView itemThumbView = (ImageView) convertView.findViewById(R.id.duzixun_summary_thumb);
		TextView ttAuthorView = (TextView) convertView.findViewById(R.id.duzixun_summary_author);
		TextView ttBriefView = (TextView) convertView.findViewById(R.id.tt_brief);
		TextView ttNameView= (TextView) convertView.findViewById(R.id.duzixun_summary_name);
		
		// The author shows as "(name)". A null or empty author sets the view to GONE, so it takes
		// no space.
		if(items.get(position).getAuthor() == null || items.get(position).getAuthor().equals("")) {
			ttAuthorView.setVisibility(View.GONE);
		} else {
			ttAuthorView.setText("("+items.get(position).getAuthor()+")");
			ttAuthorView.setVisibility(View.VISIBLE);
		}
		
		// The brief follows the same rule: the label prefix is added only when there is text,
		// otherwise the view is removed from the layout.
		if(items.get(position).getBrief() == null || items.get(position).getBrief().equals("")) {
			ttBriefView.setVisibility(View.GONE);
		} else {
			ttBriefView.setText("【摘要】 " + items.get(position).getBrief());
			ttBriefView.setVisibility(View.VISIBLE);
		}
		
		ttNameView.setText(items.get(position).getName());
		
		// duzixun_summary_item_thumb serves as both the loading and the error image. It is also
		// set directly when the item has no thumbnail URL.
		if(items.get(position).getThumb() != null && !items.get(position).getThumb().equals("")) {
			ImageListener listener = ImageLoader.getImageListener(itemThumbView, R.drawable.duzixun_summary_item_thumb, R.drawable.duzixun_summary_item_thumb);
			imageLoader.get(items.get(position).getThumb(), listener);
		} else
			itemThumbView.setImageResource(R.drawable.duzixun_summary_item_thumb);
    	
		convertView.setTag(items.get(position));

		return convertView;
	}

}
