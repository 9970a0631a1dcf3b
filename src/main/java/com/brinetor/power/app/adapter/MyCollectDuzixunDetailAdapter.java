/*
 * Renders DuzixunModel entries in dizuxun_detail rows with title, time, author, unit, thumbnail
 * and a delete label. The owning MyCollectDetailActivity supplies data through setItems or
 * setItemsAndEditMode, and the latter also switches the delete labels on or off. Thumbnails come
 * through a Volley ImageLoader made in the constructor. In edit mode each delete label holds its
 * model as tag and sends clicks to the activity, which reads the tag to find the entry.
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
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;

import java.util.ArrayList;
import java.util.List;

public class MyCollectDuzixunDetailAdapter extends BaseAdapter {

    private MyCollectDetailActivity activity;
    private List<DuzixunModel> items = new ArrayList<DuzixunModel>();
    ImageLoader imageLoader;
    /**
     * Starts false, so no delete label shows until setItemsAndEditMode(list, true); setItems keeps
     * whatever value was last set.
     */
    private boolean editMode;
     
    public MyCollectDuzixunDetailAdapter(MyCollectDetailActivity activity) {
        this.activity = activity;
        imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),new BitmapCache());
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
            convertView = activity.getLayoutInflater().inflate(R.layout.dizuxun_detail, null);
        }
        TextView dizuxunTitle = (TextView) convertView.findViewById(R.id.dsTitle);
        TextView dizuxunTime = (TextView) convertView.findViewById(R.id.dsTime);
        TextView author = (TextView) convertView.findViewById(R.id.author);
        ImageView dizuxunThumb = (ImageView) convertView.findViewById(R.id.dizuxunThumb);
        TextView authorUnit = (TextView) convertView.findViewById(R.id.authorUnit);
        TextView dizuxunDel = (TextView) convertView.findViewById(R.id.dizuxunDel);
        authorUnit.setText(items.get(position).getAuthor_unit());
        dizuxunTime.setText(items.get(position).getShow_created_time());
        dizuxunTitle.setText(items.get(position).getName());
        author.setText(items.get(position).getAuthor());
        
      // A null or empty thumb sets the placeholder directly, and no request is made. Any other
      // string is fetched, with the placeholder shown meanwhile and on failure.
      if (items.get(position).getThumb() != null&&!items.get(position).getThumb().equals("")) {
        ImageListener listener = ImageLoader.getImageListener(dizuxunThumb,R.drawable.dizuxun_pic_default,R.drawable.dizuxun_pic_default);
        imageLoader.get(items.get(position).getThumb(), listener);
        } else {
        dizuxunThumb.setImageResource(R.drawable.dizuxun_pic_default);
        }
        // The GONE branch clears a label that a recycled row may still show from an earlier
        // edit-mode pass, and GONE also removes the space the label took.
        if (editMode) {
			dizuxunDel.setVisibility(View.VISIBLE);
			dizuxunDel.setTag(items.get(position));
			dizuxunDel.setOnClickListener(activity);
		} else {
			dizuxunDel.setVisibility(View.GONE);
		}
        
        convertView.setTag(items.get(position));
        return convertView;
    }
    
    
}
