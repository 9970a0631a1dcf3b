/*
 * Plays the file at the "videopath" extra in a VideoView with a MediaController. For paths ending
 * in ".mp3" it shows a cover image from "COVERIMAGEPATH" and hides the control layout. The
 * fullscreen button starts HengVideoPlayActivity with the path and current position under request
 * code 10004, and the returned "videoplaytime" is stored in playTime. onResume shows the progress
 * dialog and installs a prepared listener; onPause pauses playback.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class VideoPlayActivity extends Activity implements View.OnClickListener {

    VideoView videoView;
    private LinearLayout controlsLayout;
    private ImageView backButton;
    private String videoPath = null;

    int playTime;
    private ImageView fullscreenButton;
    MediaController mediaController;
    CustomProgressDialog progressDialog;

    private String coverPath;
    private ImageView coverView;

    private ImageLoader imageLoader;

    private void playVideo() {
        // A null or empty path leaves the VideoView without a source.
        if (null != videoPath && !videoPath.equals("")) {
            videoView.setVideoURI(Uri.parse(videoPath));
            // A new controller is attached each time playVideo runs.
            mediaController = new MediaController(VideoPlayActivity.this);
            videoView.setMediaController(mediaController);
            videoView.requestFocus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10004 matches the request code used when starting fullscreen. resultCode is not checked,
        // and a missing extra gives 0.
        if (requestCode == 10004) {
            playTime = data.getIntExtra("videoplaytime", 0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.backbutton:
            // The view is suspended only when it is currently playing; otherwise finish alone
            // closes the screen.
            if (videoView != null && videoView.isPlaying()) {
                videoView.suspend();
            }
            finish();
            break;
        case R.id.fullscreen_video_imageview:
            Intent intent = new Intent(VideoPlayActivity.this, HengVideoPlayActivity.class);
            intent.putExtra("videopath", videoPath);
            // getCurrentPosition is in milliseconds; it is passed under "CURRNTTIME".
            intent.putExtra("CURRNTTIME", videoView.getCurrentPosition());
            startActivityForResult(intent, 10004);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_play_layout);
        progressDialog = new CustomProgressDialog(VideoPlayActivity.this);
        videoPath = getIntent().getStringExtra("videopath");
        coverPath = getIntent().getStringExtra("COVERIMAGEPATH");
        imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(), new BitmapCache());
        backButton = (ImageView) findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
        coverView = (ImageView) findViewById(R.id.play_audio_item_image_view);
        videoView = (VideoView) findViewById(R.id.play_video_videoview);

        controlsLayout = (LinearLayout) findViewById(R.id.video_control_layout);
        fullscreenButton = (ImageView) findViewById(R.id.fullscreen_video_imageview);
        fullscreenButton.setOnClickListener(this);
        // audio files show a cover image instead of the video controls
        if (null != videoPath && !videoPath.equals("") && videoPath.endsWith(".mp3")) {
            coverView.setVisibility(View.VISIBLE);
            if (null != coverPath && !coverPath.equals("")) {
                // local_default is shown both while the cover loads and when the load fails.
                ImageListener listener = ImageLoader.getImageListener(coverView, R.drawable.local_default,
                        R.drawable.local_default);
                imageLoader.get(coverPath, listener);
            }
            controlsLayout.setVisibility(View.GONE);
        } else {
            coverView.setVisibility(View.GONE);
            controlsLayout.setVisibility(View.VISIBLE);
        }
        playVideo();
    }

    @Override
    protected void onPause() {
        // Pauses before the superclass call, so playback stops as the screen leaves the
        // foreground.
        videoView.pause();
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        // Runs on every resume, not only the first. The dialog is shown and the prepared listener
        // reinstalled each time.
        progressDialog.show();
        videoView.setOnPreparedListener(new VideoPlayPreparedListener(this));
        super.onResume();
    }

}
