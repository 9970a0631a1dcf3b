/*
 * Runnable that closes the progress dialog, loads entry pageIndex - 1 of CommonUtils.duzixunModels
 * into the activity, calls bindData, and only afterwards decrements pageIndex to match.
 */
package com.brinetor.power.app.avtivity;

import com.brinetor.power.app.util.CommonUtils;

class DetailPreviousPageRunnable implements Runnable {

	final XiufengcaiDetailActivityBackupNew	activity;

	DetailPreviousPageRunnable(XiufengcaiDetailActivityBackupNew activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		activity.model = CommonUtils.duzixunModels.get(activity.pageIndex - 1);
		activity.bindData();
		activity.pageIndex--;
	}
}
