/*
 * Opens ShowBigPhotoActivity for a tapped picture of the current thread, passing the tapped index
 * taken from the view's tag and all of the thread's picture paths joined into one string.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.riguandian.RiguandianSecondModel.MyPics;

class RiguandianSecondPhotoClickListener implements AdapterView.OnItemClickListener {
	
	final RiguandianSecondDetailActivity activity;
	RiguandianSecondPhotoClickListener(RiguandianSecondDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The tag must hold an Integer; a null tag fails when it is unboxed.
		int pagenumber  = (Integer) view.getTag();
		Intent intent = null;

		// The joined string starts and ends with a comma: pictures a and b give ",a,b,".
		String str = ",";
		if (activity.thread.getPics() != null && activity.thread.getPics().size() > 0) {						
			for (MyPics p : activity.thread.getPics()) {
				str = str + p.getPic() + ",";
			}
		} else {
			// A thread with no pictures opens nothing.
			return;
		}
		intent = new Intent(activity, ShowBigPhotoActivity.class);
		intent.putExtra("pagenumber", pagenumber);
		intent.putExtra("filepathlist", str);
		activity.startActivity(intent);
		
	}
	
}
