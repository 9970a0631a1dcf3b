/*
 * Feeds a grid of picked images to the send screen. Each row shows a bitmap loaded from the
 * model's local path plus a delete badge, except the final row, which always shows the add-image
 * drawable. The activity supplies the inflater and is the click listener for every image and
 * badge. Each view carries its row position as a tag, so the activity can tell which entry was
 * tapped. setItems swaps the whole list and redraws.
 */
package com.brinetor.power.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.RiguandianSendActivity;
import com.brinetor.power.app.model.riguandian.MessageImageListModel;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class RiguandianImageAdapter extends BaseAdapter{
	private List<MessageImageListModel> items = new ArrayList<MessageImageListModel>();
	private RiguandianSendActivity activity;
	
	public RiguandianImageAdapter(RiguandianSendActivity activity)
	{
		this.activity = activity;
	}
	
	public void setItems(List<MessageImageListModel> items) {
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
		// Views are recycled, so both branches below reset visibility and tags rather than relying
		// on the inflated defaults.
		if (convertView == null)
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.riguandian_image_item,
					null);
		}
		
		ImageView imageView = (ImageView) convertView.findViewById(R.id.grid_image);
		ImageView imageViewDelete = (ImageView) convertView.findViewById(R.id.close_image);
		imageView.setOnClickListener(this.activity);
		// The last item is the "add image" button
		if(position == items.size()-1)
		{
			imageView.setImageResource(R.drawable.tianjiatupian2x);
			imageViewDelete.setVisibility(View.GONE);
		}else
		{
			Logger.logVerbose(">>>>>>>image path=" + items.get(position).getImagepath());
			imageView.setImageBitmap(CommonUtils.loadBitmap(items.get(position).getImagepath()));
			imageViewDelete.setVisibility(View.VISIBLE);
			imageViewDelete.setTag(position);
			imageViewDelete.setOnClickListener(this.activity);
		}
		// Set on both branches, so a tap on the add drawable and a tap on a photo both reach the
		// activity with an index.
		imageView.setTag(position);
		
		return convertView;
	}
}
