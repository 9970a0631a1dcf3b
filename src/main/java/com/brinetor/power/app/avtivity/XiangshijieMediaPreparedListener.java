/*
 * Hooks into MediaPlayer preparation for the Xiangshijie detail screen's video.
 */
package com.brinetor.power.app.avtivity;

import android.media.MediaPlayer;

class XiangshijieMediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final XiangshijieDetailActivity activity;

	XiangshijieMediaPreparedListener(XiangshijieDetailActivity activity) {
		this.activity = activity;
	}

	/** Shows the controls and goes on from where the full-screen player left off. */
	@Override
	public void onPrepared(MediaPlayer mediaplayer) {
		// A timeout of 0 keeps the controller on screen until it is hidden, instead of letting it
		// time out.
		activity.mediaController.show(0);
		activity.videoView.seekTo(activity.playPosition);
	}
}
