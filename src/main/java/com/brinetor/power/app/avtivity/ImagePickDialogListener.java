/*
 * Handles the choice in the image source dialog for XiufengcaiSecondActivity. Item 0 opens the
 * camera and item 1 the gallery, each after giving the activity a fresh target file.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.os.Environment;

import com.brinetor.power.app.util.CommonUtils;

import java.io.File;

class ImagePickDialogListener implements DialogInterface.OnClickListener {
	private final XiufengcaiSecondActivity activity;

	ImagePickDialogListener(XiufengcaiSecondActivity xiufengcaiSecondActivity) {
		activity = xiufengcaiSecondActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			// The file name is the external storage path, a separator, imageDirectory, then the
			// current time in milliseconds plus .png. Nothing is put between imageDirectory and
			// the time.
			activity.cameraFile = new File(Environment
					.getExternalStorageDirectory().getPath()
					+ File.separator
					+ CommonUtils.imageDirectory
					+ System.currentTimeMillis() + ".png");
			activity.openCamera();
			break;
		// The gallery choice also gets a new cameraFile, and it is set before openGallery runs.
		case 1:
			activity.cameraFile = new File(Environment
					.getExternalStorageDirectory().getPath()
					+ File.separator
					+ CommonUtils.imageDirectory
					+ System.currentTimeMillis() + ".png");
			activity.openGallery();
			break;
		// Any other index does nothing.
		default:
			break;
		}
	}
}
