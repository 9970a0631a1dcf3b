/*
 * Once the media player is prepared, closes HengVideoPlayActivity's loading dialog if it is still
 * up and shows its media controller so the playback controls appear.
 */
package com.brinetor.power.app.avtivity;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener{

    final HengVideoPlayActivity activity;
    VideoPreparedListener(HengVideoPlayActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        if(activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
        activity.mediaController.show();
    }

}
