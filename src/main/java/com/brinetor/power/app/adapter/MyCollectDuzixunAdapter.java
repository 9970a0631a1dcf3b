/*
 * Lists DuzixunModel entries in dizuxun_title_item rows, with an optional delete label driven by
 * an edit flag. setItems changes only the data, while setItemsAndEditMode also sets the flag, and
 * both redraw. In edit mode each delete label carries its model as tag and routes clicks to the
 * owning MyCollectDetailActivity, which reads that tag.
 */
package com.brinetor.power.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.MyCollectDetailActivity;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;

import java.util.ArrayList;
import java.util.List;

public class MyCollectDuzixunAdapter extends BaseAdapter {
    
    private MyCollectDetailActivity activity;
    private List<DuzixunModel> items = new ArrayList<DuzixunModel>();
    /**
     * False by default, so delete labels stay hidden until setItemsAndEditMode is called with
     * true; setItems leaves the flag as it is.
     */
    private boolean editMode;
     
    public MyCollectDuzixunAdapter(MyCollectDetailActivity activity) {
        this.activity = activity;
    }
    
    public void setItems(List<DuzixunModel> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }
    public void setItemsAndEditMode(List<DuzixunModel> items, boolean mode) {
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
            convertView = activity.getLayoutInflater().inflate(R.layout.dizuxun_title_item, null);
        }
        TextView dsTitle = (TextView) convertView.findViewById(R.id.dsTitle);
        TextView dsTime = (TextView) convertView.findViewById(R.id.dsTime);
        TextView delText = (TextView) convertView.findViewById(R.id.dstitle_del);
        
        // Both branches are needed because a recycled row could still have a visible delete label
        // from an earlier edit-mode pass.
        if (editMode) {
			delText.setVisibility(View.VISIBLE);
			delText.setTag(items.get(position));
			delText.setOnClickListener(activity);
		} else {
			delText.setVisibility(View.GONE);
		}
        dsTitle.setText(items.get(position).getName());
        dsTime.setText(items.get(position).getShow_created_time());
        convertView.setTag(items.get(position));
        return convertView;
    }
    
}
