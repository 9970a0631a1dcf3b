/*
 * Binds each reply in a thread's detail view to a row with a floor number, author, message,
 * formatted time and avatar. setModels replaces the list and triggers a redraw. Unlike rows that
 * are recycled, getView inflates a fresh row on every call, so no state from an earlier row can
 * carry over. An avatar is requested only when a_mid is neither null nor empty; otherwise the
 * default avatar is set.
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
import com.brinetor.power.app.avtivity.RiguandianSecondDetailActivity;
import com.brinetor.power.app.model.riguandian.RiguandianSecondPostModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class RiguandianSecondDetailAdapter extends BaseAdapter {
	/**
	 * Empty until setModels is called, so the list starts with no rows.
	 */
	private List<RiguandianSecondPostModel> models = new ArrayList<RiguandianSecondPostModel>();
	private RiguandianSecondDetailActivity activity;
	ImageLoader imageLoader;

	public RiguandianSecondDetailAdapter(RiguandianSecondDetailActivity activity) {
		super();
		this.activity = activity;
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}

	/**
	 * The list is kept by reference; a null list would make getCount throw.
	 */
	public void setModels(List<RiguandianSecondPostModel> models) {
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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored and overwritten, so each bind costs a full inflation of the item
		// layout.
		convertView = activity.getLayoutInflater().inflate(
				R.layout.riguandian_second_detail_item, null);

		// The avatar, author and message views are looked up by the thread_poster_*_1 ids inside
		// this item's own layout.
		ImageView thread_detail_item_avatar = (ImageView) convertView
				.findViewById(R.id.thread_poster_avatar_1);

		TextView thread_detail_item_author = (TextView) convertView
				.findViewById(R.id.thread_poster_author_1);

		TextView thread_detail_item_floor = (TextView) convertView
				.findViewById(R.id.thread_detail_item_floor);

		TextView thread_detail_item_message = (TextView) convertView
				.findViewById(R.id.thread_poster_message_1);

		TextView thread_detail_item_time = (TextView) convertView
				.findViewById(R.id.thread_detail_item_time);

		// The model's position value is shown with a fixed floor suffix appended, so a position of
		// 3 becomes "3" followed by that suffix.
		thread_detail_item_floor.setText(models.get(position).getPosition()
				+ "楼");

		thread_detail_item_author.setText(models.get(position).getAuthor());

		thread_detail_item_message.setText(models.get(position).getMessage());
		// The raw dateline is parsed by CommonUtils, then formatted by TimeFormatter.
		thread_detail_item_time.setText(TimeFormatter.formatTime(CommonUtils.parseDateline(models.get(position).getDateline())));

		// An empty a_mid counts as missing here, as well as null: for "" no request is made and
		// the default avatar is shown.
		if (null != models.get(position).getA_mid()
				&& !models.get(position).getA_mid().equals("")) {
			ImageListener listener = ImageLoader.getImageListener(
					thread_detail_item_avatar, R.drawable.default_avatar,
					R.drawable.default_avatar);
			imageLoader.get(models.get(position).getA_mid(), listener);
		}
		else {
			thread_detail_item_avatar.setImageResource(R.drawable.default_avatar);
		}

		// The row's tag carries its model for click handlers.
		convertView.setTag(models.get(position));

		return convertView;
	}

}
