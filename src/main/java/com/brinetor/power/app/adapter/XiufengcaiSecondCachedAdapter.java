/*
 * Row adapter for XiufengcaiSecondActivity that shows each DuzixunModel's name, display creation
 * time and thumbnail, and inflates a fresh view on every bind. Thumbnails load at full size
 * through a BitmapCache-backed Volley ImageLoader. The constructor also builds a FileCache rooted
 * at a directory on external storage.
 */
package com.brinetor.power.app.adapter;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

public class XiufengcaiSecondCachedAdapter extends BaseAdapter {

	private XiufengcaiSecondActivity activity;
	private List<DuzixunModel> items = new ArrayList<DuzixunModel>();
	ImageLoader imageLoader;
	private FileCache cacheDir;

	public XiufengcaiSecondCachedAdapter(XiufengcaiSecondActivity a) {
		this.activity = a;
		// The path is the external storage root, a file separator, then
		// CommonUtils.imageDirectory, built once per adapter.
		cacheDir = new FileCache(Environment
				.getExternalStorageDirectory().getPath()
				+ File.separator
				+ CommonUtils.imageDirectory);

		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(), new BitmapCache());
	}

	/**
	 * Replaces the list by reference and triggers a redraw. getCount reads the new size straight
	 * away.
	 */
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
		View v = activity.getLayoutInflater().inflate(R.layout.xiufengcai_third_cached_item_layout, null);
		TextView name =  (TextView) v.findViewById(R.id.xiufengcai_second_item_name);
		TextView time =  (TextView) v.findViewById(R.id.xiufengcai_second_item_time);
		ImageView thumbView = (ImageView) v.findViewById(R.id.xiufengcai_second_item_thumb);
		
		// There is no else branch. Because the row was just inflated, a missing thumbnail leaves
		// whatever image the layout itself defines.
		if(items.get(position).getThumb() != null && !items.get(position).getThumb().equals("")) {
			ImageListener listener = ImageLoader.getImageListener(thumbView, R.drawable.xiufengcai_small_item_bg, R.drawable.xiufengcai_small_item_bg);
			// No size bounds are given, so Volley decodes the image at its full size.
			imageLoader.get(items.get(position).getThumb(), listener);

		}
		name.setText(items.get(position).getName());
		time.setText(items.get(position).getShow_created_time());
		
		v.setTag(items.get(position));
		
		return v;
	}

}
