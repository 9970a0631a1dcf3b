/*
 * Binds XiangshijieCommentModel comments into the same row layout as XiangshijieCommentAdapter,
 * but takes any Activity and loads avatars through a BitmapCache-backed Volley ImageLoader rather
 * than a cache that stores nothing. Each row shows the real name, the formatted creation time, the
 * content and the avatar, and reuses convertView when one is offered.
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
import android.app.Activity;
import com.brinetor.power.app.model.xiangshijie.XiangshijieCommentModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class XiufengcaiCommentAdapter extends BaseAdapter {

	private Activity activity;
	private List<XiangshijieCommentModel> items = new ArrayList<XiangshijieCommentModel>();
	ImageLoader imageLoader;
	
	public XiufengcaiCommentAdapter(Activity a) {
		this.activity = a;

		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}
	
	/**
	 * Keeps the given list by reference and notifies observers. A null list would make getCount
	 * throw.
	 */
	public void setItems(List<XiangshijieCommentModel> elements) {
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
		
		// Inflates only when no recycled row is offered. All four views are rewritten below, so no
		// earlier comment shows through.
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.xiangshijie_comment_item_layout, null);
		ImageView avatarView = (ImageView) convertView.findViewById(R.id.avatar_image);
		TextView nameText = (TextView) convertView.findViewById(R.id.xiangshijie_comment_realname);
		TextView timeText = (TextView) convertView.findViewById(R.id.xiangshijie_comment_time);
		TextView contentText = (TextView) convertView.findViewById(R.id.xiangshijie_comment_content);
		
		nameText.setText(items.get(position).getRealname());
		timeText.setText(TimeFormatter.formatTimestamp(items.get(position).getCreated_time()));
		contentText.setText(items.get(position).getContent());
		
		// a_mid is the avatar URL. If it is null or empty, the avatar drawable is shown, which is
		// also the loading and error image.
		if(items.get(position).getA_mid() != null && !items.get(position).getA_mid().equals("")) {
			ImageListener listener = ImageLoader.getImageListener(avatarView, R.drawable.avatar, R.drawable.avatar);
			imageLoader.get(items.get(position).getA_mid(), listener);
		} else {
			avatarView.setImageResource(R.drawable.avatar);
		}
		
		convertView.setTag(items.get(position));
		
		return convertView;
	}
}
