/*
 * Dialog button handler for MyActivity that empties the in-memory NuclearApplication.largeCache.
 * Only when external storage is mounted, it also deletes the image directory under it and creates
 * it again. It then shows a fixed confirmation toast on either path.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.brinetor.power.app.NuclearApplication;
import com.brinetor.power.app.util.CommonUtils;

import java.io.File;

class ClearCacheClickListener implements DialogInterface.OnClickListener {
	final MyActivity activity;

	ClearCacheClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//clear cache
		NuclearApplication.largeCache.evictAll();
		//clear sd
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {


			// Creating the directory again right after deleting it leaves an empty directory at
			// the same path rather than none.
			CommonUtils.deleteRecursively(new File(Environment.getExternalStorageDirectory().getPath() + File.separator + CommonUtils.imageDirectory));
			CommonUtils.createDirectory(Environment.getExternalStorageDirectory().getPath() + File.separator + CommonUtils.imageDirectory);
		}
		Toast.makeText(activity, "缓存已清除！", Toast.LENGTH_SHORT).show();
	}

}
