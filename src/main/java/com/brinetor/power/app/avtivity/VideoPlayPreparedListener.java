/*
 * Once the player is ready, closes the loading dialog, shows the media controller with no timeout
 * and seeks to the saved position playTime.
 */
package com.brinetor.power.app.avtivity;

import android.media.MediaPlayer;

class VideoPlayPreparedListener implements MediaPlayer.OnPreparedListener {
  final VideoPlayActivity activity;

  VideoPlayPreparedListener(VideoPlayActivity videoPlayActivity) {
    this.activity = videoPlayActivity;

  }

  @Override
  public void onPrepared(MediaPlayer mediaplayer) {
    if (activity.progressDialog.isShowing()) {
      this.activity.progressDialog.dismiss();
    }
    this.activity.mediaController.show(0);
    this.activity.videoView.seekTo(this.activity.playTime);
  }

}
