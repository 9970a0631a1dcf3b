/*
 * Shows RiguandianModel boards in a list where each row reveals one board in its left or right
 * half, alternating by position. getView fills the visible half's name, total count and today
 * count. It starts an icon fetch through Volley or sets the default icon. It also gives both
 * halves' picture and detail areas a width of half the column. setWidthAndModels must run before
 * rows are useful, because columnWidth starts at 0 and would make every half 0 pixels wide.
 */
package com.brinetor.power.app.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.RiguandianActivity;
import com.brinetor.power.app.model.riguandian.RiguandianModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item's layout holds both a left-hand and a right-hand cell. Only one is shown per position,
 * chosen by the position's parity.
 */
public class RiguandianPlateAdapter extends BaseAdapter {

	/**
	 * Empty by default, so getCount is 0 until setWidthAndModels supplies a list.
	 */
	private List<RiguandianModel> models = new ArrayList<RiguandianModel>();
	private RiguandianActivity activity;
	ImageLoader imageLoader;
	/**
	 * Full column width in pixels, halved in getView; it stays 0 until set.
	 */
	private int columnWidth;

	public RiguandianPlateAdapter(RiguandianActivity activity) {

		this.activity = activity;

		// Built once per adapter on the shared queue, with a BitmapCache created here as its
		// memory cache.
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}

	/**
	 * Width and models are set together, so getView never sizes cells with a width that belongs to
	 * another list. Each half is columnWidth / 2 pixels.
	 */
	public void setWidthAndModels(int columnWidth,
			List<RiguandianModel> models) {
		this.columnWidth = columnWidth;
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.riguandian_item, null);
		}

		// All views are looked up again on every call; no holder keeps them between calls.
		LinearLayout riguandian_item_left = (LinearLayout) convertView
				.findViewById(R.id.riguandian_item_left);
		
		LinearLayout riguandian_item_right = (LinearLayout) convertView
				.findViewById(R.id.riguandian_item_right);

		RelativeLayout riguandian_item_pic_left = (RelativeLayout) convertView
				.findViewById(R.id.riguandian_item_pic_left);

		RelativeLayout riguandian_item_pic_right = (RelativeLayout) convertView
				.findViewById(R.id.riguandian_item_pic_right);

		ImageView riguandian_item_pic_image_left = (ImageView) convertView
				.findViewById(R.id.riguandian_item_pic_image_left);

		ImageView riguandian_item_pic_image_right = (ImageView) convertView
				.findViewById(R.id.riguandian_item_pic_image_right);

		TextView riguandian_item_title_left = (TextView) convertView
				.findViewById(R.id.riguandian_item_title_left);
		TextView riguandian_item_detail_left = (TextView) convertView
				.findViewById(R.id.riguandian_item_detail_left);
		TextView riguandian_item_today_left = (TextView) convertView
				.findViewById(R.id.riguandian_item_today_left);

		TextView riguandian_item_title_right = (TextView) convertView
				.findViewById(R.id.riguandian_item_title_right);
		TextView riguandian_item_detail_right = (TextView) convertView
				.findViewById(R.id.riguandian_item_detail_right);
		TextView riguandian_item_today_right = (TextView) convertView
				.findViewById(R.id.riguandian_item_today_right);

		LinearLayout riguandian_item_left_piao_detail_wrap = (LinearLayout) convertView
				.findViewById(R.id.riguandian_item_left_piao_detail_wrap);

		LinearLayout riguandian_item_right_piao_detail_wrap = (LinearLayout) convertView
				.findViewById(R.id.riguandian_item_right_piao_detail_wrap);

		// Odd positions use the right-hand cell, even positions the left-hand one
		if (position % 2 == 1) {

			// Both cells get their visibility set on every pass, because a recycled row may have
			// last shown the other side.
			riguandian_item_left.setVisibility(View.GONE);
			riguandian_item_right.setVisibility(View.VISIBLE);

			riguandian_item_title_right.setText(models.get(position).getName());
			// Both counts are turned into text by string concatenation, e.g. posts 12 and
			// todayposts 3 show 总共：12帖 and 今日：3帖.
			riguandian_item_detail_right.setText("总共："
					+ models.get(position).getPosts() + "帖");
			riguandian_item_today_right.setText("今日："
					+ models.get(position).getTodayposts() + "帖");

			// A null or empty icon sets the default picture explicitly, so a recycled cell never
			// keeps another item's icon.
			if (null != models.get(position).getIcon()
					&& !models.get(position).getIcon().equals("")) {
				// The listener shows the default icon at once and again if the fetch fails, so the
				// cell shows it while the request runs.
				ImageListener listener = ImageLoader.getImageListener(
						riguandian_item_pic_image_right,
						R.drawable.riguandian_default_icon,
						R.drawable.riguandian_default_icon);

				imageLoader.get(models.get(position).getIcon(), listener);
			} else {
				riguandian_item_pic_image_right
						.setImageResource(R.drawable.riguandian_default_icon);
			}

		} else {

			// Even positions, e.g. 0, 2 and 4, land here: the left half is shown and the right is
			// gone, mirroring the odd branch.
			riguandian_item_left.setVisibility(View.VISIBLE);
			riguandian_item_title_left.setText(models.get(position).getName());
			riguandian_item_detail_left.setText("总共："
					+ models.get(position).getPosts() + "帖");
			riguandian_item_today_left.setText("今日："
					+ models.get(position).getTodayposts() + "帖");

			// GONE rather than INVISIBLE, so the hidden half takes no space in the row.
			riguandian_item_right.setVisibility(View.GONE);

			if (null != models.get(position).getIcon()
					&& !models.get(position).getIcon().equals("")) {

				ImageListener listener = ImageLoader.getImageListener(
						riguandian_item_pic_image_left,
						R.drawable.riguandian_default_icon,
						R.drawable.riguandian_default_icon);

				// The same fetch as in the odd branch, but aimed at the left image view.
				imageLoader.get(models.get(position).getIcon(), listener);
			} else {
				riguandian_item_pic_image_left
						.setImageResource(R.drawable.riguandian_default_icon);
			}

		}

		// Integer division drops the remainder; for example, 720 gives 360 and 721 also gives 360.
		// Picture areas wrap their height, while detail wrappers fill the parent's height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth / 2,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// RelativeLayout's FILL_PARENT is the constant inherited from ViewGroup.LayoutParams, the
		// same value LinearLayout uses, so these heights match the parent.
		LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(columnWidth / 2,
		RelativeLayout.LayoutParams.FILL_PARENT);

		// Both sides are sized on every call, including the hidden one, so either is ready when a
		// recycled row switches side.
		riguandian_item_left_piao_detail_wrap.setLayoutParams(detailParams);
		// One params object goes to both detail wrappers, and one to both picture areas below;
		// each call makes new ones.
		riguandian_item_right_piao_detail_wrap.setLayoutParams(detailParams);

		riguandian_item_pic_left.setLayoutParams(params);
		riguandian_item_pic_right.setLayoutParams(params);
		Log.v("tag", ">>>>>>>>>>>>>" + columnWidth);
		// Lets code holding the row view read its RiguandianModel back through getTag.
		convertView.setTag(models.get(position));

		return convertView;
	}
}
