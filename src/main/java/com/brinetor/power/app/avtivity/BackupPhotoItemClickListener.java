/*
 * Opens ShowBigPhotoActivity when an item in the backup screen's picture list is tapped. It passes
 * the tapped position along with one string built from every usable picture path in the activity's
 * moreItems.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.brinetor.power.app.model.xiufengcai.SendXiufengcaiMoreModel;

    class BackupPhotoItemClickListener implements OnItemClickListener {
    
     	final XiufengcaiDetailActivityBackup backup;
    
     	BackupPhotoItemClickListener(XiufengcaiDetailActivityBackup xiufengcaiDetailActivityBackup) {
     		backup = xiufengcaiDetailActivityBackup;
     	}
     	
     	@Override
     	public void onItemClick(AdapterView<?> parent, View view, int position,
     			long id) {
			// comma-separated picture paths, prefixed with "h"
			String filepathlist = "h";
			for(SendXiufengcaiMoreModel temp: backup.moreItems) {
				// Keeps only non-null, non-blank paths longer than six characters. For example,
				// pics "a/1.jpg" and "a/2.jpg" give "ha/1.jpg,a/2.jpg," with a trailing comma.
				if(temp.getPic() != null && !temp.getPic().trim().equals("") && temp.getPic().toString().length() > 6) {
					filepathlist += temp.getPic() + ",";
				}
			}

     		// A string still equal to the bare prefix means no picture passed the filter, so no
     		// screen is opened.
     		if (filepathlist.equals("h"))
     			return;
     		Intent it = new Intent(backup, ShowBigPhotoActivity.class);
     		// The adapter position is sent unchanged as the page number.
     		it.putExtra("pagenumber", position);
     		it.putExtra("filepathlist", filepathlist);
     		backup.startActivity(it);
     	}
    }
