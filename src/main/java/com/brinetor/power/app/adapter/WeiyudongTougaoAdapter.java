/*
 * Shows submitted works on the detail screen as thumbnails, each with a vote count and a vote
 * button. The showVote flag, given at construction, decides whether the buttons are visible. The
 * detail activity receives every vote click and reads the clicked work from the button's tag.
 * Images go through one per-adapter Volley ImageLoader backed by BitmapCache, and setItems
 * replaces the list and redraws.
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
import com.brinetor.power.app.avtivity.WeiyudongDetailActivity;
import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

public class WeiyudongTougaoAdapter extends BaseAdapter {
	private List<WeiyuedongTougaoModel> items = new ArrayList<WeiyuedongTougaoModel>();
	private WeiyudongDetailActivity activity;
	ImageLoader imageLoader;
	
	/**
	 * Set once in the constructor; showing or hiding the buttons later means building a new
	 * adapter.
	 */
	private boolean showVote;
	
	public WeiyudongTougaoAdapter(WeiyudongDetailActivity activity, boolean showVote) {
		this.activity = activity;
		this.showVote = showVote;
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),
				new BitmapCache());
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
					R.layout.weiyudong_tougao_item, null);
		}
		
		ImageView thumbView = (ImageView) convertView.findViewById(R.id.tougao_thumb); 
		TextView voteCountView = (TextView) convertView.findViewById(R.id.vote_count);
		TextView voteButton = (TextView) convertView.findViewById(R.id.button_vote);
		
		if(showVote)
		{
			voteButton.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE keeps the button's space, so rows have the same layout whether voting is
			// on or off.
			voteButton.setVisibility(View.INVISIBLE);
		}
		
		voteButton.setOnClickListener(this.activity);
		
		// Both the button and the row are retagged on every call, so a recycled row never keeps a
		// previous work on its tags.
		voteButton.setTag(items.get(position));
		
		voteCountView.setText(items.get(position).getWorks_votes() + "票");
		
		if (items.get(position).getCurr_show_pic() != null
				&& !items.get(position).getCurr_show_pic().equals("")) {
			ImageListener imageListener = ImageLoader.getImageListener(
					thumbView, R.drawable.default_image_tougao,
					R.drawable.default_image_tougao);
			// The 300 by 300 bounds make Volley decode the image scaled down to fit within them,
			// which keeps each thumbnail bitmap small.
			imageLoader.get(items.get(position).getCurr_show_pic(), imageListener , 300, 300);
		}else
		{
			thumbView.setImageResource(R.drawable.default_image_tougao);
		}
		
		convertView.setTag(items.get(position));
		
		return convertView;
	}

}
