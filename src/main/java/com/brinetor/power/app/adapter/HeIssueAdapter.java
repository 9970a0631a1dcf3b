/*
 * Feeds a list of DuzixunModel items to a list view as month rows. getView reuses or inflates
 * he_list_item and starts a thumbnail fetch through the adapter's own ImageLoader, which runs on
 * the shared RequestQueueHolder queue. It shows the month label and picture only for items that
 * carry an id. setItems swaps the whole list and asks the view to redraw, which calls getView
 * again for the visible positions.
 */
package com.brinetor.power.app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.HeActivity;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.network.RequestQueueHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Month rows with an optional thumbnail loaded through Volley.
 */
public class HeIssueAdapter extends BaseAdapter {
    private HeActivity activity;
    /**
     * Starts empty, so getCount returns 0 until setItems is called.
     */
    private List<DuzixunModel> items = new ArrayList<DuzixunModel>();
    /**
     * Its cache always answers null, so every get misses memory and is served through the request
     * queue.
     */
    ImageLoader imageLoader;
    /**
     * This adapter builds its own ImageLoader rather than using the shared BitmapCache.
     */
    public HeIssueAdapter(HeActivity activity) {
        this.activity = activity;
        // No-op cache: nothing is kept between requests
        imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),new ImageCache(){
            @Override
            public Bitmap getBitmap(String url) {
                return null;
            }
 
            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                    
            }});
    }
    
    /**
     * The caller's list is kept as it is, not copied; a null list would fail at the next getCount.
     */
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is offered; a reused row keeps whatever text,
            // image and visibility it last had until the steps below reset them.
            convertView = activity.getLayoutInflater().inflate(R.layout.he_list_item, null);
        }
        TextView monthView = (TextView) convertView.findViewById(R.id.yuefen_text);
        ImageView ivSmallPic = (ImageView) convertView.findViewById(R.id.he_imageview);
             // A thumbnail is requested only for a non-null, non-empty URL. The same drawable
             // serves as both loading and error image.
             if (items.get(position).getThumb() != null&&!items.get(position).getThumb().equals("")) {
                 // The listener applies the placeholder at once, so a recycled row does not go on
                 // showing the previous item's picture while the new one loads.
                 ImageListener listener = ImageLoader.getImageListener(ivSmallPic,R.drawable.dizuxun_text_bg,R.drawable.dizuxun_text_bg);
                 imageLoader.get(items.get(position).getThumb(), listener);
             } else {
                 ivSmallPic.setImageResource(R.drawable.dizuxun_text_bg);
             }
        // Visibility follows the id, not the thumbnail. A row with no id hides both views but
        // keeps their space. Both branches set visibility because a reused row may come from the
        // other state.
        if (items.get(position).getId() != null&&!items.get(position).getId().equals("")){
            // Appends the month sign to pub_version, e.g. "7" shows "7月".
            monthView.setText(items.get(position).getPub_version()+"月");
            monthView.setVisibility(View.VISIBLE);
            ivSmallPic.setVisibility(View.VISIBLE);
        }else {
            monthView.setVisibility(View.INVISIBLE);
            ivSmallPic.setVisibility(View.INVISIBLE);
        }
        // The model is stored on the row so code holding the view can read it back with getTag.
        convertView.setTag(items.get(position));
        return convertView;
    }

}
