/*
 * Lists a thread's pictures for the detail screen. setPics swaps in a list and refreshes; getView
 * builds each row fresh, starts loading its picture through the activity's shared ImageLoader, and
 * tags the row with its position.
 */
package com.brinetor.power.app.avtivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel.MyPics;

import java.util.ArrayList;
import java.util.List;

/**
 * The thread's pictures, one a row, loaded with the detail screen's image loader. Each row is
 * tagged with its position, which RiguandianSecondPhotoClickListener opens the big photo at.
 */
class RiguandianSecondPicAdapter extends BaseAdapter {

	private List<MyPics> pics = new ArrayList<MyPics>();
	private final Context context;
	private final RiguandianSecondDetailActivity activity;

	RiguandianSecondPicAdapter(Context context, RiguandianSecondDetailActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	/**
	 * The given list is kept as is, not copied, and notifyDataSetChanged makes the list view ask
	 * for its rows again.
	 */
	public void setPics(List<MyPics> pics) {
		this.pics = pics;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers take the position from the row's tag rather than from
		// the id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row of its own each time: the list measures every row, and a reused picture row could
		// still be waiting for another picture.
		convertView = LayoutInflater.from(context).inflate(R.layout.riguandian_second_pic_item, null);
		ImageView pic = (ImageView) convertView.findViewById(R.id.riguandian_pic_image);
		// The same placeholder drawable shows while the picture loads and if loading fails.
		ImageListener listener = ImageLoader.getImageListener(pic, R.drawable.rgd_defalt_pic, R.drawable.rgd_defalt_pic);
		activity.imageLoader.get(pics.get(position).getPic(), listener);
		convertView.setTag(position);
		return convertView;
	}

}
