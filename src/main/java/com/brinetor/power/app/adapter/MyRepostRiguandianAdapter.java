/*
 * Binds each reposted item to a row showing an avatar, the repost text, its author, a formatted
 * time and the subject of the post it came from. setModels replaces the backing list and triggers
 * a redraw, and getView refills a recycled or newly inflated row from the model at that position.
 * Avatars come through a Volley ImageLoader built once per adapter over the app's request queue,
 * with the default avatar as placeholder and error image.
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
import com.brinetor.power.app.avtivity.MyRepostRiguandianActivity;
import com.brinetor.power.app.model.my.ResponseMyRepostRiguandianObject.MyRepostRiguandianModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class MyRepostRiguandianAdapter extends BaseAdapter {
	/**
	 * Starts empty, so getCount returns 0 until setModels is called.
	 */
	private List<MyRepostRiguandianModel> models = new ArrayList<MyRepostRiguandianModel>();
	private MyRepostRiguandianActivity activity;
	ImageLoader imageLoader;

	public MyRepostRiguandianAdapter(MyRepostRiguandianActivity activity) {
		super();
		this.activity = activity;
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}

	/**
	 * The list is kept by reference, not copied; passing null makes getCount throw.
	 */
	public void setModels(List<MyRepostRiguandianModel> models) {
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
		// All rows share id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only inflates when no recycled row is offered, so each field below must be set on every
		// call to clear the previous row's data.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.riguandian_second_item2, null);
		}

		ImageView thread_avatar = (ImageView) convertView
				.findViewById(R.id.thread_avatar);

		TextView thread_subject = (TextView) convertView
				.findViewById(R.id.thread_subject);
		TextView thread_author = (TextView) convertView
				.findViewById(R.id.thread_author);
		TextView thread_time = (TextView) convertView
				.findViewById(R.id.thread_time);
		TextView thread_parent_subject = (TextView) convertView
				.findViewById(R.id.thread_parent_subject);

		// a_mid is used as the image URL. When it is null the default avatar is set directly,
		// which also clears an avatar left on a recycled row.
		if (null != models.get(position).getA_mid()) {

			ImageListener listener = ImageLoader.getImageListener(thread_avatar,
					R.drawable.default_avatar, R.drawable.default_avatar);
			imageLoader.get(models.get(position).getA_mid(), listener);

		} else {
			thread_avatar.setImageResource(R.drawable.default_avatar);
		}
		thread_subject.setText(models.get(position).getMessage());
		thread_author.setText(models.get(position).getAuthor());
		// The raw dateline is parsed by CommonUtils and then formatted for display by
		// TimeFormatter.
		thread_time.setText(TimeFormatter.formatTime(CommonUtils.parseDateline(models.get(position).getDateline())));

		// Each model must carry parent data, or this line throws; the parent subject is shown
		// after a fixed label.
		thread_parent_subject.setText("原帖:"+models.get(position).getParent_data().getSubject());

		// The row's tag carries its model so a click handler can read it.
		convertView.setTag(models.get(position));
		return convertView;
	}

}
