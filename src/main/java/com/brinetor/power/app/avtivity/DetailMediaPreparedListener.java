/*
 * When the video is prepared, shows the activity's media controller with a timeout of 0, so it
 * stays up until hidden, and seeks videoView to the saved playTime.
 */
package com.brinetor.power.app.avtivity;

import android.media.MediaPlayer;

class DetailMediaPreparedListener implements MediaPlayer.OnPreparedListener {

	final XiufengcaiDetailActivityBackupNew	activity;

	DetailMediaPreparedListener(XiufengcaiDetailActivityBackupNew activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.mediaController.show(0);
		activity.videoView.seekTo(activity.playTime);
	}
}
