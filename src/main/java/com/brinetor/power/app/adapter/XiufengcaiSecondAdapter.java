/*
 * Binds DuzixunModel items into name-and-thumbnail rows for XiufengcaiSecondActivity, inflating a
 * fresh row view on every call. Thumbnails are fetched through a BitmapCache-backed Volley
 * ImageLoader with size bounds, and each row is tagged with its model.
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
import com.brinetor.power.app.avtivity.XiufengcaiSecondActivity;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

public class XiufengcaiSecondAdapter extends BaseAdapter {

	private XiufengcaiSecondActivity activity;
	private List<DuzixunModel> items = new ArrayList<DuzixunModel>();
	ImageLoader imageLoader;

	public XiufengcaiSecondAdapter(XiufengcaiSecondActivity a) {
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
		// convertView is not reused, so no earlier row's image or name can linger.
		View v = activity.getLayoutInflater().inflate(R.layout.xiufengcai_third_item_layout, null);
		TextView name =  (TextView) v.findViewById(R.id.xiufengcai_second_item_name);
		ImageView thumbView = (ImageView) v.findViewById(R.id.xiufengcai_second_item_thumb);
		
		if(items.get(position).getThumb() != null && !items.get(position).getThumb().equals("")) {
			ImageListener listener = ImageLoader.getImageListener(thumbView, R.drawable.xiufengcai_small_item_bg, R.drawable.xiufengcai_small_item_bg);
			// 400 and 300 are the maximum width and height Volley decodes to, with the aspect
			// ratio kept. A 1600x900 image has a ratio of 0.5625, which gives 400x225, well within
			// the 300 height limit. Volley also adds these bounds to its cache key, so the same
			// URL fetched without bounds is cached separately.
			imageLoader.get(items.get(position).getThumb(), listener, 400, 300);
		} else {
			// With no URL, the placeholder is set directly, and no request is made.
			thumbView.setImageResource(R.drawable.xiufengcai_small_item_bg);
		}
		
		name.setText(items.get(position).getName());
		
		v.setTag(items.get(position));
		
		return v;
	}
}
