/*
 * Shows RiguandianSecondModel entries in each_rgd_item rows with a picture, subject, author,
 * formatted date, replies and an optional delete label. Data and the edit flag arrive through
 * setItems or setItemsAndEditMode, and each of these redraws. The picture is loaded by a Volley
 * ImageLoader made in the constructor. In edit mode the delete label carries the row's model as
 * tag and reports clicks to the owning MyCollectDetailActivity.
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
import com.brinetor.power.app.avtivity.MyCollectDetailActivity;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectRiguandianAdapter extends BaseAdapter {
    private MyCollectDetailActivity activity;
    private List<RiguandianSecondModel> items = new ArrayList<RiguandianSecondModel>();
    /**
     * False until setItemsAndEditMode passes true; setItems does not change it.
     */
    private boolean editMode;
    ImageLoader imageLoader;
	public MyCollectRiguandianAdapter(MyCollectDetailActivity activity){
		this.activity = activity;
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),new BitmapCache());
	}

	public void setItems(List<RiguandianSecondModel> items) {
	    this.items = items;
	    this.notifyDataSetChanged();
	}
	
	public void setItemsAndEditMode(List<RiguandianSecondModel> items, boolean mode) {
    	editMode = mode;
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
            convertView = activity.getLayoutInflater().inflate(R.layout.each_rgd_item, null);
        }
		ImageView pic = (ImageView) convertView.findViewById(R.id.rgd_pic);
		TextView title = (TextView) convertView.findViewById(R.id.rgd_title);
		TextView author = (TextView) convertView.findViewById(R.id.rgd_name);
		TextView date = (TextView) convertView.findViewById(R.id.rgd_dateline);
		TextView del = (TextView) convertView.findViewById(R.id.mycollect_rgd_del);
		// Outside edit mode the label is INVISIBLE rather than GONE, so it keeps its space and the
		// row layout stays the same whether or not editing is on.
		if (editMode) {
			del.setVisibility(View.VISIBLE);
			del.setTag(items.get(position));
			del.setOnClickListener(activity);
		} else {
			del.setVisibility(View.INVISIBLE);
		}
		TextView num = (TextView) convertView.findViewById(R.id.rgd_li);
		// Only null takes the placeholder branch; any other string, empty included, is handed to
		// the loader, which shows the placeholder while loading and on error.
		if (items.get(position).getA_mid() != null ) {
		    ImageListener listener = ImageLoader.getImageListener(pic,R.drawable.rgd_defalt_pic,R.drawable.rgd_defalt_pic);
		    imageLoader.get(items.get(position).getA_mid(), listener);
		} else {
		    pic.setImageResource(R.drawable.rgd_defalt_pic);
		}
		  
        title.setText(items.get(position).getSubject());
        author.setText(items.get(position).getAuthor());
        // The dateline is first turned into a string by CommonUtils.formatTimestamp, and that
        // string is then passed to TimeFormatter.format for display.
        String time=CommonUtils.formatTimestamp(items.get(position).getDateline());
        date.setText(TimeFormatter.format(time));
        num.setText(items.get(position).getReplies());
        convertView.setTag(items.get(position));
	    return convertView;
	    
	}

}
