/*
 * Backs an editable list of SendXiufengcaiMoreModel entries, each with a local picture, text, and
 * delete and photo controls. The owning SendXiufengcaiActivityNew receives clicks from both
 * controls and tells rows apart by the Integer position stored in their tags. Pictures are decoded
 * from local file paths through BitmapUtils rather than fetched over the network.
 */
package com.brinetor.power.app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.SendXiufengcaiActivityNew;
import com.brinetor.power.app.model.xiufengcai.SendXiufengcaiMoreModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendXiufengcaiMoreAdapter extends BaseAdapter {
	
	private SendXiufengcaiActivityNew activity;
    private List<SendXiufengcaiMoreModel> items = new ArrayList<SendXiufengcaiMoreModel>();
    
    ImageLoader imageLoader;
    public SendXiufengcaiMoreAdapter(SendXiufengcaiActivityNew activity) {
        this.activity = activity;
        imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),new BitmapCache());
    }
    
    public void setItems(List<SendXiufengcaiMoreModel> items) {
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

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.xiufengcaijingcai_more_item, null);
        }
		TextView photoButton = (TextView) convertView.findViewById(R.id.item_photo);
		TextView textContent = (TextView) convertView.findViewById(R.id.item_intro_edit);
		ImageView imgView = (ImageView) convertView.findViewById(R.id.thumb);
		ImageView del = (ImageView) convertView.findViewById(R.id.delete);
		photoButton.setOnClickListener(activity);
		del.setOnClickListener(activity);
		// Show the locally picked picture if it still exists, otherwise the placeholder
		if (items.get(position).getPic()!=null) {
			// getPic is taken as a file path, and a path whose file no longer exists falls back to
			// the placeholder just like a null path.
			File f = new File(items.get(position).getPic());
			if(f.exists()){
				Bitmap bitmap = BitmapUtils.decodeFile(f);
				imgView.setImageBitmap(bitmap);
			}else {
				imgView.setImageResource(R.drawable.aios);
			}
		}else {
			imgView.setImageResource(R.drawable.aios);
		}
		// Null or blank content such as "   ", which trims to "", leaves the field empty. Setting
		// "" explicitly is needed because a recycled row would otherwise keep the previous row's
		// text.
		if (items.get(position).getContent()!=null&&!items.get(position).getContent().trim().equals("")) {
			textContent.setText(items.get(position).getContent());
		}else {
			textContent.setText("");
		}
		// The tags hold the position as an Integer rather than the model, so a click handler can
		// recover which row was tapped. They are rewritten on every call because rows are
		// recycled.
		del.setTag(position);
		photoButton.setTag(position);
		convertView.setTag(items.get(position));
		return convertView;
	}

}
