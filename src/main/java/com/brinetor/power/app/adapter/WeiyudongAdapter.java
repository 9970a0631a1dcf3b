/*
 * Renders a timeline of entries. Each row shows a title, a month and a day cut from the
 * show_created_time string, and a thumbnail loaded through a per-adapter Volley ImageLoader.
 * Entries flagged by is_showdate are date rows: their title and its container are hidden, but the
 * space is kept. The holder is stored under a keyed tag and the model under the plain tag, so both
 * stay reachable from the row.
 */
package com.brinetor.power.app.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.WeiyudongActivity;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

public class WeiyudongAdapter extends BaseAdapter {
	private List<WeiyuedongModel> items = new ArrayList<WeiyuedongModel>();
	private WeiyudongActivity activity;
	ImageLoader imageLoader;

	public WeiyudongAdapter(WeiyudongActivity activity) {
		this.activity = activity;
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}

	public void setItems(List<WeiyuedongModel> items) {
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
		// A new row is inflated on every call, so a passed-in convertView is never reused and
		// every field is set fresh.
		convertView = activity.getLayoutInflater().inflate(
					R.layout.weiyudong_item, null);
		
		WeiyudongViewHolder holder = new WeiyudongViewHolder(this);
		
		holder.thumbView = (ImageView) convertView.findViewById(R.id.weiyudong_thumb);
		holder.titleView = (TextView) convertView.findViewById(R.id.title);
		holder.monthView = (TextView) convertView.findViewById(R.id.create_time_month);
		holder.dayView = (TextView) convertView.findViewById(R.id.create_time_day);
		holder.layout = (RelativeLayout) convertView.findViewById(R.id.title_container);

		// The keyed tag is a separate slot from the plain tag set at the end, so the later setTag
		// does not replace the holder.
		convertView.setTag(R.id.createtime, holder);

		// 设置标题
		holder.titleView.setText(items.get(position).getName());

		// 设置月份
		if(items.get(position).getShow_created_time().split("-")[1].startsWith("0") && items.get(position).getShow_created_time().split("-")[1].length()>1)
		{
			holder.monthView.setText(items.get(position).getShow_created_time().split("-")[1].subSequence(1, items.get(position).getShow_created_time().split("-")[1].length()));
		}else
		{
			holder.monthView.setText(items.get(position).getShow_created_time().split("-")[1]);
		}

		// 设置日期
		holder.dayView.setText(items.get(position).getShow_created_time()
				.split("-")[2] + "");

		if (items.get(position).getThumb() != null
				&& !items.get(position).getThumb().equals("")) {
			Log.v("tag",position + ">>>>"+items.get(position).getThumb());
			ImageListener imageListener = ImageLoader.getImageListener(
					holder.thumbView, R.drawable.default_image_weiyudong,
					R.drawable.default_image_weiyudong);
			imageLoader.get(items.get(position).getThumb(), imageListener);
		}else
		{
			holder.thumbView.setImageResource(R.drawable.default_image_weiyudong);
		}

		// 如果是日期而不是新闻，隐藏
		if (items.get(position).getIs_showdate().equals("1")) {
			holder.titleView.setVisibility(View.INVISIBLE);
			holder.layout.setVisibility(View.INVISIBLE);
		} else {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.layout.setVisibility(View.VISIBLE);
		}

		convertView.setTag(items.get(position));

		return convertView;
	}

}
