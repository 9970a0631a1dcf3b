/*
 * Reacts to the picture source dialog. Each click builds a fresh timestamped .png path under
 * CommonUtils.imageDirectory on external storage and records it on the activity before capture or
 * picking starts.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.os.Environment;

import com.brinetor.power.app.util.CommonUtils;

import java.io.File;

class RiguandianSendPhotoDialogListener implements DialogInterface.OnClickListener {

	final RiguandianSendActivity activity;

	RiguandianSendPhotoDialogListener(RiguandianSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String fileName = Environment.getExternalStorageDirectory().getPath() + File.separator
				+ CommonUtils.imageDirectory + System.currentTimeMillis() + ".png";
		// Item 0 sets both photoPath and photoFile, item 1 sets only photoFile, and other indexes
		// do nothing.
		switch (which) {
		case 0:
			activity.photoPath = fileName;
			activity.photoFile = new File(fileName);
			activity.takePhoto();
			break;
		case 1:
			activity.photoFile = new File(fileName);
			activity.pickPhoto();
			break;
		default:
			break;
		}
	}

}
