/*
 * Shows a list of search strings, each row with the text and a delete icon. The
 * GlobalSearchActivity that owns the adapter is also the click listener for every delete icon.
 * Each icon's tag holds the row's string, so the activity's onClick learns which entry to act on
 * from the tag. setItems swaps the list and redraws.
 */
package com.brinetor.power.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.GlobalSearchActivity;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchAdapter extends BaseAdapter {
	 /**
	  * Typed as GlobalSearchActivity rather than Activity because getView registers it as a
	  * View.OnClickListener.
	  */
	 private GlobalSearchActivity activity;
     private List<String> items = new ArrayList<String>();
     
     ImageLoader imageLoader;
	public GlobalSearchAdapter(GlobalSearchActivity activity){
		this.activity = activity;
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),new BitmapCache());
	}
    
    public void setItems(List<String> items) {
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
            convertView = activity.getLayoutInflater().inflate(R.layout.each_search_item, null);
        }
		TextView  textView = (TextView) convertView.findViewById(R.id.search_text);
		ImageView  deleteView = (ImageView) convertView.findViewById(R.id.delsearch);
		
		textView.setText(items.get(position));
		
		// The tag is set again on each call because the icon may belong to a recycled row that
		// showed another string.
		deleteView.setTag(items.get(position));
		deleteView.setOnClickListener(activity);
		convertView.setTag(items.get(position));
		return convertView;
	}

}
