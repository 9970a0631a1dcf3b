/*
 * Callback run when the video on XiufengcaiDetailActivity is ready to play. It reads
 * mediaController, videoView and playTime from the activity at that moment, so the resume time
 * must be set before preparation finishes.
 */
package com.brinetor.power.app.avtivity;

import android.media.MediaPlayer;

    class XiufengcaiMediaPreparedListener implements
    		MediaPlayer.OnPreparedListener {
    	final XiufengcaiDetailActivity activity;
  
    	XiufengcaiMediaPreparedListener(XiufengcaiDetailActivity xiufengcaiDetailActivity) {
    		activity = xiufengcaiDetailActivity;
    	}
    	@Override
    	public void onPrepared(MediaPlayer mediaPlayer) {
            // Show the media controls once the video is loaded and resume from the saved position.
    		activity.mediaController.show(0);
    		// A show timeout of 0 above keeps the controller visible until it is hidden
    		// explicitly.
    		activity.videoView.seekTo(activity.playTime);
        }

    }
