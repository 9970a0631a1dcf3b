/*
 * Opens ShowBigPhotoActivity when a picture row of XiufengcaiDetailActivity's list is tapped. It
 * passes a page index and one string built from every usable picture path in moreItems.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.brinetor.power.app.model.xiufengcai.SendXiufengcaiMoreModel;

    class XiufengcaiPhotoItemClickListener implements OnItemClickListener {
    
     	final XiufengcaiDetailActivity activity;
    
     	XiufengcaiPhotoItemClickListener(XiufengcaiDetailActivity xiufengcaiDetailActivity) {
     		activity = xiufengcaiDetailActivity;
     	}
     	
     	@Override
     	public void onItemClick(AdapterView<?> parent, View view, int position,
     			long id) {
			// comma-separated picture paths, prefixed with "h"
			String filepathlist = "h";
			for(SendXiufengcaiMoreModel temp: activity.moreItems) {
				// Keeps only non-null, non-blank paths longer than six characters. For example,
				// "a/1.jpg" and "a/2.jpg" give "ha/1.jpg,a/2.jpg," with a trailing comma.
				if(temp.getPic() != null && !temp.getPic().trim().equals("") && temp.getPic().toString().length() > 6) {
					filepathlist += temp.getPic() + ",";
				}
			}

     		// Nothing appended to the prefix means no usable picture, so nothing opens.
     		if (filepathlist.equals("h"))
     			return;
     		Intent it = new Intent(activity, ShowBigPhotoActivity.class);
     		// Header views count toward position, so they are subtracted. With one header, tapping
     		// the first picture row (position 1) sends page 0. The parent must be a ListView for
     		// this cast.
     		it.putExtra("pagenumber", position - ((ListView) parent).getHeaderViewsCount());
     		it.putExtra("filepathlist", filepathlist);
     		activity.startActivity(it);
     	}
    }
