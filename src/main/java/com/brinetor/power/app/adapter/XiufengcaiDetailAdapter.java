/*
 * Adapter for SendXiufengcaiMoreModel entries, where each row is an optional text block and an
 * optional picture. Content is parsed as HTML and flattened to plain text, and the picture URL
 * goes to a BitmapCache-backed Volley ImageLoader. Any empty part is set to GONE, so a row with
 * only text or only a picture collapses to that part.
 */
package com.brinetor.power.app.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import android.app.Activity;
import com.brinetor.power.app.model.xiufengcai.SendXiufengcaiMoreModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

public class XiufengcaiDetailAdapter extends BaseAdapter {

	private Activity activity;
	private List<SendXiufengcaiMoreModel> items = new ArrayList<SendXiufengcaiMoreModel>();
	ImageLoader imageLoader;

	public XiufengcaiDetailAdapter(Activity a) {
		this.activity = a;

		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
	}

	public void setItems(List<SendXiufengcaiMoreModel> elements) {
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
		// Returns the position, so ids differ between rows but shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, and a new row is inflated on each call.
		View itemView = activity.getLayoutInflater().inflate(
				R.layout.xiufengcai_detail_item_layout, null);

		TextView contentView = (TextView) itemView
				.findViewById(R.id.xiufengcai_detail_item_desc);
		ImageView picView = (ImageView) itemView
				.findViewById(R.id.xiufengcai_detail_item_pic);

		if (items.get(position).getContent() != null && !items.get(position).getContent().equals("")) {
			// Html.fromHtml parses the markup and toString drops the styling spans. For example,
			// "<b>Hi</b>" is shown as plain Hi.
			String content = Html.fromHtml(items.get(position).getContent()).toString();
			contentView.setText(content);
			contentView.setVisibility(View.VISIBLE);
		} else
			contentView.setVisibility(View.GONE);

		// The view is made visible again explicitly before loading, with pic_bg as the loading and
		// error image.
		if (items.get(position).getPic() != null && !items.get(position).getPic().equals("")) {
			picView.setVisibility(View.VISIBLE);
			ImageListener listener = ImageLoader.getImageListener(picView,
					R.drawable.pic_bg, R.drawable.pic_bg);
			imageLoader.get(items.get(position).getPic(), listener);
		} else {
			picView.setVisibility(View.GONE);
			picView.setImageResource(R.drawable.pic_small_bg);
		}

		itemView.setTag(items.get(position));

		return itemView;
	}

}
