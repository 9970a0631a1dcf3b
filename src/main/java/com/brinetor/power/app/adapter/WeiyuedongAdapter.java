/*
 * Lists WeiyuedongModel entries in dizuxun_title_item rows showing name and show-created time.
 * setItems replaces the list and redraws, and getView reuses recycled rows and tags each with its
 * model so item clicks can read it.
 */
package com.brinetor.power.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;

import java.util.ArrayList;
import java.util.List;

public class WeiyuedongAdapter extends BaseAdapter {

    private Activity activity;
    private List<WeiyuedongModel> items = new ArrayList<WeiyuedongModel>();
     
    public WeiyuedongAdapter(Activity activity) {
        this.activity = activity;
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
        // Every row reports id 0; use getItem or the view tag to find the entry.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is given, and both text fields are
        // always overwritten below.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.dizuxun_title_item, null);
        }
        TextView dsTitle = (TextView) convertView.findViewById(R.id.dsTitle);
        TextView dsTime = (TextView) convertView.findViewById(R.id.dsTime);
         
        dsTime.setText(items.get(position).getShow_created_time());
        dsTitle.setText(items.get(position).getName());
        convertView.setTag(items.get(position));
        return convertView;
    }

}
