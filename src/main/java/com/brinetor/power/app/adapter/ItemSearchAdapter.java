/*
 * Supplies a list with one row per search keyword string, showing the keyword and a delete icon.
 * setItems swaps in a new list and asks the list to redraw, after which getCount and getView read
 * from it. Clicks on the delete icon go to the owning activity, which can read the keyword from
 * the icon's tag to know which entry was tapped.
 */
package com.brinetor.power.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.ItemSearchActivity;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

public class ItemSearchAdapter extends BaseAdapter {
	private List<String> items = new ArrayList<String>();
	private ItemSearchActivity activity;
	ImageLoader imageLoader;

	public ItemSearchAdapter(ItemSearchActivity activity) {
		super();
		this.activity = activity;
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}

	/**
	 * The caller's list is kept by reference, so later changes to it show on the next redraw; a
	 * null list would make getCount throw.
	 */
	public void setItems(List<String> items) {
		this.items = items;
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A row is inflated only when the list offers none to recycle. A reused row still holds
		// the previous keyword, so every field below is rewritten on each call.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.duzixun_search_item, null);
		}

		TextView duzixun_search_item_keyword = (TextView) convertView
				.findViewById(R.id.duzixun_search_item_keyword);
		ImageView duzixun_search_item_delete = (ImageView) convertView
				.findViewById(R.id.duzixun_search_item_delete);

		duzixun_search_item_keyword.setText(items.get(position));

		// The tag holds this row's keyword, so the one listener set below can tell which row's
		// icon was tapped.
		duzixun_search_item_delete.setTag(items.get(position));
		duzixun_search_item_delete.setOnClickListener(activity);

		// The whole row is tagged with the same keyword for handlers that receive the row itself.
		convertView.setTag(items.get(position));

		return convertView;
	}
}
