/*
 * Lays out DuzixunModel items two per row. Each list entry is a group, an inner list whose first
 * model fills the left cell and whose second model fills the right cell. getView inflates a fresh
 * grid row, binds a name, a show_strong_name text and a thumbnail for each cell, and makes the
 * hosting XiufengcaiSecondActivity the click listener for both cells, each tagged with its own
 * model. Thumbnails go through a BitmapCache-backed Volley ImageLoader, and the constructor also
 * builds a FileCache on external storage.
 */
package com.brinetor.power.app.adapter;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.XiufengcaiSecondActivity;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.FileCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XiufengcaiSecondGroupAdapter extends BaseAdapter {

	private XiufengcaiSecondActivity activity;
	/**
	 * getCount counts groups, not models. For example, five models grouped as [a,b], [c,d], [e]
	 * give three rows. Only indices 0 and 1 of a group are ever shown.
	 */
	private List<List<DuzixunModel>> items = new ArrayList<List<DuzixunModel>>();
	ImageLoader imageLoader;
	private FileCache cacheDir;

	public XiufengcaiSecondGroupAdapter(XiufengcaiSecondActivity a) {
		this.activity = a;
		cacheDir = new FileCache(Environment
				.getExternalStorageDirectory().getPath()
				+ File.separator
				+ CommonUtils.imageDirectory);

		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(), new BitmapCache());
	}

	public void setItems(List<List<DuzixunModel>> elements) {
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
		View v = activity.getLayoutInflater().inflate(R.layout.xiufengcai_third_grid_layout, null);
		LinearLayout leftLayout = (LinearLayout)v.findViewById(R.id.left_layout);
		LinearLayout rightLayout = (LinearLayout)v.findViewById(R.id.right_layout);
		
		TextView leftName =  (TextView) v.findViewById(R.id.xiufengcai_second_item_name);
		TextView leftTime =  (TextView) v.findViewById(R.id.xiufengcai_second_item_time);
		ImageView leftThumbView = (ImageView) v.findViewById(R.id.xiufengcai_second_item_thumb);
		
		TextView rightName =  (TextView) v.findViewById(R.id.xiufengcai_third_item_name);
		TextView rightTime =  (TextView) v.findViewById(R.id.xiufengcai_third_item_time);
		ImageView rightThumbView = (ImageView) v.findViewById(R.id.xiufengcai_third_item_thumb);
		
		// A one-model group hides the right cell with INVISIBLE rather than GONE, so the cell
		// still occupies its space in the layout. An empty group skips every branch, leaving both
		// cells as inflated, with no tag or listener.
		if(items.get(position).size() == 1) {
			rightLayout.setVisibility(View.INVISIBLE);
		}
		
		if(items.get(position).size() > 1) {
			// The view looked up as the right-hand time shows getShow_strong_name, not a creation
			// time.
			rightTime.setText(items.get(position).get(1).getShow_strong_name());
			rightName.setText(items.get(position).get(1).getName());
			if(items.get(position).get(1).getThumb() != null && !items.get(position).get(1).getThumb().equals("")) {
				// Resource ids of 0 tell Volley's listener to set no placeholder or error image,
				// so the cell keeps the layout's own image until a bitmap arrives.
				ImageListener listener = ImageLoader.getImageListener(rightThumbView, 0, 0);
				imageLoader.get(items.get(position).get(1).getThumb(), listener);
			}
			
			// The whole right cell is clickable and carries its own model as a tag, so one
			// activity listener serves both cells.
			rightLayout.setTag(items.get(position).get(1));
			rightLayout.setOnClickListener(activity);
		}
		
		// The left cell is filled from the group's first model in the same way as the right cell,
		// and it gets its own tag and click listener.
		if(items.get(position) != null && items.get(position).size() > 0) {
			
			if(items.get(position).get(0).getThumb() != null && !items.get(position).get(0).getThumb().equals("")) {
				ImageListener listener = ImageLoader.getImageListener(leftThumbView, 0, 0);
				imageLoader.get(items.get(position).get(0).getThumb(), listener);
			}
				
			leftLayout.setTag(items.get(position).get(0));
			leftLayout.setOnClickListener(activity);
			leftName.setText(items.get(position).get(0).getName());
			leftTime.setText(items.get(position).get(0).getShow_strong_name());
		}
		
		
		// The row as a whole is tagged with the group list, not with a single model.
		v.setTag(items.get(position));
		
		return v;
	}
}
