/*
 * Adapter for XiufengcaiModel rows that show a description, a name, a go text view and a thumbnail
 * loaded through a BitmapCache-backed Volley ImageLoader. The hosting XiufengcaiActivity supplies
 * the layout inflater and is also the click listener for each row's go view. That view carries its
 * row's model as a tag, and the row itself is tagged the same way.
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
import com.brinetor.power.app.avtivity.XiufengcaiActivity;
import com.brinetor.power.app.model.xiufengcai.XiufengcaiModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

public class XiufengcaiAdapter extends BaseAdapter {

	private XiufengcaiActivity activity;
	/**
	 * Empty until setItems is called, which keeps the given list by reference and notifies the
	 * list view.
	 */
	private List<XiufengcaiModel> items = new ArrayList<XiufengcaiModel>();
	ImageLoader imageLoader;

	public XiufengcaiAdapter(XiufengcaiActivity a) {
		this.activity = a;

		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}

	public void setItems(List<XiufengcaiModel> elements) {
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
		// Inflates only when no recycled row is offered, so every field below must be set again on
		// each bind.
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.xiufengcai_layout_item, null);
		TextView xiufengcaiSummaryView = (TextView) convertView.findViewById(R.id.xiufengcai_summary);
		TextView xiufengcaiNameView = (TextView) convertView.findViewById(R.id.xiufengcai_name);
		TextView xiufengcaiGoView = (TextView) convertView.findViewById(R.id.xiufengcai_go);
		ImageView itemThumbView = (ImageView) convertView.findViewById(R.id.item_thumb);
		
		// A null or empty description writes an empty string instead of leaving the view alone, so
		// a recycled row never shows the previous item's text.
		if(items.get(position).getDesc() != null && !items.get(position).getDesc().equals(""))
			xiufengcaiSummaryView.setText(items.get(position).getDesc());
		else
			xiufengcaiSummaryView.setText("");
		xiufengcaiNameView.setText(items.get(position).getName());
		// The listener and tag are set on every bind, so a reused go view always refers to the
		// current position's model, not the one it first showed.
		xiufengcaiGoView.setOnClickListener(activity);
		xiufengcaiGoView.setTag(items.get(position));
		
		// pic_small_bg is the loading and error image, and it is set directly when there is no
		// thumbnail URL.
		if(items.get(position).getThumb() != null && !items.get(position).getThumb().equals("")) {
			ImageListener listener = ImageLoader.getImageListener(itemThumbView, R.drawable.pic_small_bg, R.drawable.pic_small_bg);
			imageLoader.get(items.get(position).getThumb(), listener);
		} else {
			itemThumbView.setImageResource(R.drawable.pic_small_bg);
		}
		
		convertView.setTag(items.get(position));

		return convertView;
	}

}
