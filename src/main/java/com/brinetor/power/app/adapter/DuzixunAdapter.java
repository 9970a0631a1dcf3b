/*
 * List adapter that shows DuzixunModel items as rows with name, display time, author unit, an
 * optional author line and a thumbnail. setItems swaps in a new list and notifies the list view,
 * which then calls getView for each visible position. getView reuses a recycled row when one is
 * offered and loads the thumbnail through a Volley ImageLoader built on the shared request queue
 * and a BitmapCache. Each row is tagged with its model.
 */
package com.brinetor.power.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.DuzixunActivity;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

public class DuzixunAdapter extends BaseAdapter {

	private DuzixunActivity activity;
	/**
	 * Starts empty, so getCount is 0 before setItems is called. setItems keeps the caller's list
	 * by reference and must not be passed null, since getCount calls size on it.
	 */
	private List<DuzixunModel> items = new ArrayList<DuzixunModel>();
	ImageLoader imageLoader;

	public DuzixunAdapter(DuzixunActivity a) {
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view still holds the last row's contents, which is why every field below is
		// rewritten on each bind.
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.duzixun_layout_item, null);
		TextView ttNameView = (TextView) convertView.findViewById(R.id.tt_name);
		TextView ttTimeView = (TextView) convertView.findViewById(R.id.tt_time);
		TextView ttAuthorView = (TextView) convertView.findViewById(R.id.tt_author);
		ImageView itemThumbView = (ImageView) convertView.findViewById(R.id.item_thumb);
		TextView ttAuthorUnit = (TextView) convertView.findViewById(R.id.tt_author_util);
		
		ttAuthorUnit.setText(items.get(position).getAuthor_unit());
		
		ttTimeView.setText(items.get(position).getShow_created_time());
		ttNameView.setText(items.get(position).getName());
		
		// A null or empty author hides the line. The else branch sets VISIBLE again because a
		// recycled row may have hidden it, then prefixes the name.
		if(items.get(position).getAuthor() == null || items.get(position).getAuthor().equals(""))
			ttAuthorView.setVisibility(View.GONE);
		else {
			ttAuthorView.setVisibility(View.VISIBLE);
			ttAuthorView.setText("文/" + items.get(position).getAuthor());
		}
			
		// With a URL, item_bg shows while loading and on error. Without one it is set directly, so
		// a reused row never keeps an older thumbnail.
		if(items.get(position).getThumb() != null && !items.get(position).getThumb().equals("")) {
			ImageListener listener = ImageLoader.getImageListener(itemThumbView, R.drawable.item_bg, R.drawable.item_bg);
			imageLoader.get(items.get(position).getThumb(), listener);
		} else {
			itemThumbView.setImageResource(R.drawable.item_bg);
		}
    	
		convertView.setTag(items.get(position));

		return convertView;
	}

}
