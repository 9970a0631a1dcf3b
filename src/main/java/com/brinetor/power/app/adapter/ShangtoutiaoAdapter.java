/*
 * Binds a list of article models to rows that show a name, a brief and a thumbnail fetched over
 * the network. One Volley ImageLoader, built per adapter over the shared request queue and a
 * BitmapCache, serves every row, so a repeated URL can be answered from that cache. The activity
 * supplies the inflater. setItems replaces the list and redraws, and each row is tagged with its
 * model for the click handler.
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
import com.brinetor.power.app.avtivity.ShangtoutiaoActivity;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

public class ShangtoutiaoAdapter extends BaseAdapter {
	private List<DuzixunModel> items = new ArrayList<DuzixunModel>();
	private ShangtoutiaoActivity activity;
	ImageLoader imageLoader;

	public ShangtoutiaoAdapter(ShangtoutiaoActivity activity) {
		this.activity = activity;
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}

	public void setItems(List<DuzixunModel> items) {
		this.items = items;
		this.notifyDataSetChanged();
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
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.shangtoutiao_item, null);
		}

		TextView nameView = (TextView) convertView.findViewById(R.id.name);
		TextView briefView = (TextView) convertView.findViewById(R.id.brief);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.thumb);

		nameView.setText(items.get(position).getName());
		briefView.setText(items.get(position).getBrief());

		// A null or empty thumb skips the network and shows the placeholder. With a URL,
		// getImageListener shows the same placeholder while loading and on error, then swaps in
		// the bitmap when it arrives.
		if (items.get(position).getThumb() != null
				&& !items.get(position).getThumb().equals("")) {
			ImageListener imageListener = ImageLoader.getImageListener(
					imageView, R.drawable.default_image,
					R.drawable.default_image);
			imageLoader.get(items.get(position).getThumb(), imageListener);
		} else {
			imageView.setImageResource(R.drawable.default_image);
		}
		// The tag holds the model itself, so a click handler can read the article straight from
		// the view without indexing the list.
		convertView.setTag(items.get(position));

		return convertView;
	}

}
