/*
 * Handles the avatar source dialog: choice 0 opens the camera and choice 1 the gallery. Before
 * either, it points the owning settings activity's photoFile at a new PNG path. Any other index
 * does nothing.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Environment;

import com.brinetor.power.app.util.CommonUtils;

import java.io.File;

class AvatarPickDialogListener implements OnClickListener{

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			// The path is external storage, a separator, CommonUtils.imageDirectory, the current
			// millis and ".png", giving something like .../<imageDirectory>12345.png. It is
			// assigned before the call, so the activity already holds the path when the camera or
			// gallery starts.
			this.activity.photoFile = new File(Environment.getExternalStorageDirectory()
					.getPath() + File.separator + CommonUtils.imageDirectory + System.currentTimeMillis() + ".png");
			this.activity.openCamera();
			break;
		case 1:
			this.activity.photoFile = new File(Environment.getExternalStorageDirectory()
					.getPath() + File.separator + CommonUtils.imageDirectory + System.currentTimeMillis() + ".png");
			this.activity.pickFromGallery();
			break;
		}
	}
	
	final MySettingActivity activity;
    AvatarPickDialogListener(
    		MySettingActivity activity) {
    	this.activity = activity;
	}
}
