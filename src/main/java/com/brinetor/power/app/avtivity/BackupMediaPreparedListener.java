/*
 * Callback run when the backup screen's video is ready to play. It reads mediaController,
 * videoView and videoPlayTime from the activity at that moment, so the resume time must be set
 * before preparation finishes.
 */
package com.brinetor.power.app.avtivity;

import android.media.MediaPlayer;

    class BackupMediaPreparedListener implements
    		MediaPlayer.OnPreparedListener {
    	final XiufengcaiDetailActivityBackup backup;
  
    	BackupMediaPreparedListener(XiufengcaiDetailActivityBackup xiufengcaiDetailActivityBackup) {
    		backup = xiufengcaiDetailActivityBackup;
    	}
    	@Override
    	public void onPrepared(MediaPlayer mediaPlayer) {
            // Show the media controls once the video is loaded and resume from the saved position.
    		backup.mediaController.show(0);
    		// A timeout of 0 keeps the controller visible until it is hidden explicitly.
    		backup.videoView.seekTo(backup.videoPlayTime);
        }

    }
