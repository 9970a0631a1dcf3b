/*
 * Lists DuzixunModel entries as plain dizuxun_title_item rows with name and show-created time and
 * no image. setItems swaps in a new list and redraws, and getView reuses recycled rows and tags
 * each one with its model for click handling.
 */
package com.brinetor.power.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;

import java.util.ArrayList;
import java.util.List;

public class DuzixunTitleAdapter extends BaseAdapter {
    private Activity activity;
    private List<DuzixunModel> items = new ArrayList<DuzixunModel>();
     
    public DuzixunTitleAdapter(Activity activity) {
        this.activity = activity;
    }
    
    public void setItems(List<DuzixunModel> items) {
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
        // The id is 0 for every row; identify rows through getItem or the view tag.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is only inflated when the list offers no recycled view; a reused row gets both
        // text fields rewritten below.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.dizuxun_title_item, null);
        }
        TextView dsTitle = (TextView) convertView.findViewById(R.id.dsTitle);
        TextView dsTime = (TextView) convertView.findViewById(R.id.dsTime);
        dsTitle.setText(items.get(position).getName());
        
        dsTime.setText(items.get(position).getShow_created_time());
        convertView.setTag(items.get(position));
        return convertView;
    }
    
}
