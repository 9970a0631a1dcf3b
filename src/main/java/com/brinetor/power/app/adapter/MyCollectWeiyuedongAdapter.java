/*
 * Lists WeiyuedongModel entries in dizuxun_text_item rows with name, show-created time and a
 * delete label shown only in edit mode. setItemsAndEditMode sets both the list and the flag, while
 * setItems sets just the list. In edit mode the label holds its model as tag and forwards clicks
 * to the owning MyCollectDetailActivity.
 */
package com.brinetor.power.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.MyCollectDetailActivity;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;

import java.util.ArrayList;
import java.util.List;

public class MyCollectWeiyuedongAdapter extends BaseAdapter {

    private MyCollectDetailActivity activity;
    private List<WeiyuedongModel> items = new ArrayList<WeiyuedongModel>();
    /**
     * The default of false keeps the delete labels hidden until edit mode is switched on through
     * setItemsAndEditMode.
     */
    private boolean editMode;
     
    public MyCollectWeiyuedongAdapter(MyCollectDetailActivity activity) {
        this.activity = activity;
    }
    
    public void setItems(List<WeiyuedongModel> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }
    
    public void setItemsAndEditMode(List<WeiyuedongModel> items, boolean mode) {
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
            convertView = activity.getLayoutInflater().inflate(R.layout.dizuxun_text_item, null);
        }
        TextView dsTitle = (TextView) convertView.findViewById(R.id.dsTitle);
        TextView dsTime = (TextView) convertView.findViewById(R.id.dsTime);
        TextView delText = (TextView) convertView.findViewById(R.id.weiyuedong_del);
        
        // A recycled row may carry a visible label from a previous edit-mode pass, so the GONE
        // branch must run each time editing is off.
        if (editMode) {
			delText.setVisibility(View.VISIBLE);
			delText.setTag(items.get(position));
			delText.setOnClickListener(activity);
		} else {
			delText.setVisibility(View.GONE);
		}
         
        dsTime.setText(items.get(position).getShow_created_time());
        dsTitle.setText(items.get(position).getName());
        convertView.setTag(items.get(position));
        return convertView;
    }
    
}
