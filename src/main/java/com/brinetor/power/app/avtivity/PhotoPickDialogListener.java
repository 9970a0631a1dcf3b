/*
 * Handles the choice in a two-item photo dialog: it gives the activity a fresh target file, then
 * starts capture for item 0 or picking for item 1. Any other index does nothing.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.os.Environment;

import com.brinetor.power.app.util.CommonUtils;

import java.io.File;

class PhotoPickDialogListener implements DialogInterface.OnClickListener {
	final SendXiufengcaiActivityNew activity;

	PhotoPickDialogListener(SendXiufengcaiActivityNew activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {   
        switch (i) {
        case 0:	
        	// The name joins the external storage path, a separator, CommonUtils.imageDirectory,
        	// the current millisecond count and ".png", so each selection gets a new file name; no
        	// separator is added after imageDirectory.
        	String fileName = Environment.getExternalStorageDirectory().getPath() + File.separator + CommonUtils.imageDirectory + System.currentTimeMillis() + ".png";
			// photoFile is assigned before the call, so the activity already holds the target path
			// when capture or picking starts.
			activity.photoFile = new File(fileName);
            activity.capturePhoto();
            break;
        case 1:
        	fileName = Environment.getExternalStorageDirectory().getPath() + File.separator + CommonUtils.imageDirectory + System.currentTimeMillis() + ".png";
			activity.photoFile = new File(fileName);
			activity.pickPhoto();
            break;
        default:
            break;
        }
    }

}
