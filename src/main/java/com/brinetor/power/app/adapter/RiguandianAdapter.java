/*
 * Displays RiguandianSecondModel entries in each_rgd_item rows with a picture, subject, author,
 * date and replies. setItems swaps the list and redraws. getView fills each row and loads the
 * picture through a Volley ImageLoader built once in the constructor. Each row view is tagged with
 * its model so item clicks can read it.
 */
package com.brinetor.power.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class RiguandianAdapter extends BaseAdapter {
    private Activity activity;
    private List<RiguandianSecondModel> items = new ArrayList<RiguandianSecondModel>();
    ImageLoader imageLoader;
	public RiguandianAdapter(Activity activity){
		this.activity = activity;
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),new BitmapCache());
	}

	public void setItems(List<RiguandianSecondModel> items) {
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
		// Returns 0 for all rows, so ids do not identify entries; use getItem or the view tag.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.each_rgd_item, null);
        }
		ImageView pic = (ImageView) convertView.findViewById(R.id.rgd_pic);
		TextView title = (TextView) convertView.findViewById(R.id.rgd_title);
		TextView author = (TextView) convertView.findViewById(R.id.rgd_name);
		TextView date = (TextView) convertView.findViewById(R.id.rgd_dateline);
		TextView num = (TextView) convertView.findViewById(R.id.rgd_li);
		// Only null falls back to the placeholder directly; every other string, empty included,
		// goes to the loader, which shows the placeholder while loading and if the request fails.
		if (items.get(position).getA_mid() != null ) {
		    ImageListener listener = ImageLoader.getImageListener(pic,R.drawable.rgd_defalt_pic,R.drawable.rgd_defalt_pic);
		    imageLoader.get(items.get(position).getA_mid(), listener);
		} else {
		    pic.setImageResource(R.drawable.rgd_defalt_pic);
		}
        
        title.setText(items.get(position).getSubject());
        author.setText(items.get(position).getAuthor());
        // The dateline goes through CommonUtils.formatTimestamp to a string, then through
        // TimeFormatter.format before it reaches the date field.
        String time=CommonUtils.formatTimestamp(items.get(position).getDateline());
        date.setText(TimeFormatter.format(time));
        num.setText(items.get(position).getReplies());
        convertView.setTag(items.get(position));
	    return convertView;
	}

}
