/*
 * Shows a list of posts, each row with an avatar, subject, author, created time and reply count.
 * setModels replaces the list and triggers a redraw; getView fills a recycled or new row. The
 * avatar is not taken from each post but from the a_mid value stored in preferences, so every row
 * gets the same image.
 */
package com.brinetor.power.app.adapter;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.MyPublicActivity;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicPostAdapter extends BaseAdapter {
	private List<RiguandianSecondModel> models = new ArrayList<RiguandianSecondModel>();
	private MyPublicActivity activity;
	ImageLoader imageLoader;
	/**
	 * Obtained once in the constructor and read again on each getView, so a changed a_mid appears
	 * at the next bind.
	 */
	SharedPreferences preferences;

	public PublicPostAdapter(MyPublicActivity activity) {
		super();
		this.activity = activity;
		preferences = CommonUtils.getNuclearPreferences(this.activity);
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}

	/**
	 * Keeps the given list by reference; a null list would make getCount throw.
	 */
	public void setModels(List<RiguandianSecondModel> models) {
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
		// Every row has id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled when possible, so the text fields below are rewritten on every bind.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.riguandian_second_item, null);
		}

		ImageView thread_avatar = (ImageView) convertView
				.findViewById(R.id.thread_avatar);

		TextView thread_subject = (TextView) convertView
				.findViewById(R.id.thread_subject);
		TextView thread_author = (TextView) convertView
				.findViewById(R.id.thread_author);
		TextView thread_time = (TextView) convertView
				.findViewById(R.id.thread_time);
		TextView thread_reply_number = (TextView) convertView
				.findViewById(R.id.thread_reply_count);

		// The avatar shown is the current user's own, read from preferences
		if (null != preferences.getString("a_mid", null)) {

			// When the key is absent nothing is set here, so the image view keeps the layout's
			// image or the one from the recycled row.
			ImageListener listener = ImageLoader.getImageListener(thread_avatar,
					R.drawable.default_avatar, R.drawable.default_avatar);
			imageLoader.get(preferences.getString("a_mid", null), listener);

		}
		thread_subject.setText(models.get(position).getSubject());
		thread_author.setText(models.get(position).getAuthor());
		// The time is shown as the string the model already holds, not parsed and formatted here.
		thread_time.setText(models.get(position).getShow_created_time());
		thread_reply_number.setText(models.get(position).getReplies());

		// The row is tagged with its model for click handling.
		convertView.setTag(models.get(position));
		return convertView;
	}

}
