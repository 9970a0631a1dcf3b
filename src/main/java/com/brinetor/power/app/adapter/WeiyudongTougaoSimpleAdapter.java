/*
 * A text-only variant of the works list. Each row shows the work's name and vote count, with a
 * vote button whose visibility follows showVote. Vote clicks go to the detail activity, which
 * finds the chosen work through the button's tag. The row itself carries the same model as its
 * plain tag. setItems replaces the list and redraws.
 */
package com.brinetor.power.app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.WeiyudongDetailActivity;
import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;
import com.brinetor.power.app.network.RequestQueueHolder;

import java.util.ArrayList;
import java.util.List;

public class WeiyudongTougaoSimpleAdapter extends BaseAdapter {
	private List<WeiyuedongTougaoModel> items = new ArrayList<WeiyuedongTougaoModel>();
	private WeiyudongDetailActivity activity;
	ImageLoader imageLoader;
	
	private boolean showVote;
	
	public WeiyudongTougaoSimpleAdapter(WeiyudongDetailActivity activity, boolean showVote) {
		this.activity = activity;
		this.showVote = showVote;
		// The ImageCache given here stores nothing and always misses: putBitmap drops the bitmap
		// and getBitmap returns null.
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new ImageCache() {
					
					@Override
					public void putBitmap(String url, Bitmap bitmap) {
						
					}
					
					@Override
					public Bitmap getBitmap(String url) {
						return null;
					}
		});
	}
	
	public void setItems(List<WeiyuedongTougaoModel> items) {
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
					R.layout.weiyudong_tougao_item2, null);
		}
		
		TextView nameView = (TextView) convertView.findViewById(R.id.works_name);
		TextView voteCountView = (TextView) convertView.findViewById(R.id.works_vote_count);
		TextView voteButton = (TextView) convertView.findViewById(R.id.button_vote);
		
		if(showVote)
		{
			voteButton.setVisibility(View.VISIBLE);
		}
		else
		{
			voteButton.setVisibility(View.INVISIBLE);
		}
		
		// One listener, the activity, handles the buttons of all rows; it tells them apart only by
		// the model set as the tag next.
		voteButton.setOnClickListener(this.activity);
		
		voteButton.setTag(items.get(position));
		
		nameView.setText(items.get(position).getWorks_name());
		
		// The count comes straight from the model with a fixed suffix appended and no other
		// formatting.
		voteCountView.setText(items.get(position).getWorks_votes() + "票");
		
		convertView.setTag(items.get(position));
		
		return convertView;
	}

}
