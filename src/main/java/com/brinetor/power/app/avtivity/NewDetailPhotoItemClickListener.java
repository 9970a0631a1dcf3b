/*
 * Opens ShowBigPhotoActivity when a photo in the detail activity is tapped. It passes the tapped
 * position and one string listing the qualifying picture paths of contentItems.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.xiufengcai.SendXiufengcaiMoreModel;

class NewDetailPhotoItemClickListener implements AdapterView.OnItemClickListener {

	final XiufengcaiDetailActivityBackupNew	activity;

	NewDetailPhotoItemClickListener(XiufengcaiDetailActivityBackupNew activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list starts with "h", and each non-blank pic longer than 6 characters is appended
		// with a trailing comma. For example, "a/1.jpg" and "b/2.jpg" give "ha/1.jpg,b/2.jpg,".
		String filePathList = "h";
		for (SendXiufengcaiMoreModel contentItem : activity.contentItems) {
			if (contentItem.getPic() != null && !contentItem.getPic().trim().equals("")
					&& contentItem.getPic().toString().length() > 6)
				filePathList += contentItem.getPic() + ",";
		}
		// If no picture qualified, nothing is opened.
		if (filePathList.equals("h"))
			return;
		Intent intent = new Intent(activity, ShowBigPhotoActivity.class);
		// The position is the adapter index that was tapped, not an index into the filtered path
		// list.
		intent.putExtra("pagenumber", position);
		intent.putExtra("filepathlist", filePathList);
		activity.startActivity(intent);
	}
}
