/*
 * Plays a media file whose URI comes in the launching intent, starting from a position also passed
 * in. When the user leaves by the back button or back key, it returns the current position to the
 * caller as the "videoplaytime" result. onCreate reads the extras, shows a cover image only for
 * ".mp3" paths, and calls playVideo to attach the URI and controller. Playback starts in onResume,
 * which seeks to savedPosition; onPause stores the position there, so pausing and resuming
 * continue from the same place.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class HengVideoPlayActivity extends Activity implements View.OnClickListener{
	private String videoPath=null;
	private String coverPath;
	private ImageView backButton;
	private ImageView audioCoverView;
	MediaController mediaController;
	private VideoView videoView;
	/**
	 * Milliseconds. Seeded from the "CURRNTTIME" extra, which defaults to 0, and overwritten in
	 * onPause; both playVideo and onResume seek to it.
	 */
	private int savedPosition;
	CustomProgressDialog progressDialog;
	private ImageLoader imageLoader;
	
	/**
	 * A null or empty path skips everything here, including showing the progress dialog.
	 */
	private void playVideo(){
		if (videoPath!=null&&!videoPath.equals("")){
			progressDialog.show();
			videoView.setVideoURI(Uri.parse(videoPath));
			mediaController=new MediaController(this);
			videoView.setMediaController(mediaController);
			videoView.seekTo(savedPosition);
			videoView.requestFocus();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			// The position is read before the view is suspended, so the caller gets the exact
			// point at which the user left.
			Intent change_result=new Intent();
			change_result.putExtra("videoplaytime", videoView.getCurrentPosition());
			setResult(RESULT_OK, change_result);
			if (videoView!=null&&videoView.isPlaying()){
				videoView.suspend();
			}
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.heng_video_play_activity);
		progressDialog=new CustomProgressDialog(this);
		videoPath=getIntent().getStringExtra("videopath");
		coverPath=getIntent().getStringExtra("COVERIMAGEPATH");
		savedPosition=getIntent().getIntExtra("CURRNTTIME", 0);
		imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(),new BitmapCache());
		backButton=(ImageView)findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		audioCoverView=(ImageView)findViewById(R.id.audioCoverView);
		videoView=(VideoView)findViewById(R.id.videoView);
		// Only ".mp3" paths show the cover view. The download is skipped when no cover path was
		// passed, and the same background drawable serves as both placeholder and error image.
		if(videoPath!=null&&!videoPath.equals("")&&videoPath.endsWith(".mp3")){
			audioCoverView.setVisibility(View.VISIBLE);
			if (coverPath!=null&&!coverPath.equals("")){
				ImageListener listener = ImageLoader.getImageListener(audioCoverView,
						R.drawable.activity_item_background, R.drawable.activity_item_background);
				imageLoader.get(coverPath, listener);
			}
			
		}else{
			audioCoverView.setVisibility(View.GONE);
		}
		playVideo();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent change_result=new Intent();
			change_result.putExtra("videoplaytime",videoView.getCurrentPosition());
			setResult(RESULT_OK, change_result);
			if (videoView!=null&&videoView.isPlaying()){
				videoView.suspend();
			}
			finish();
			break;
		default:
			break;
		}
		
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		savedPosition=videoView.getCurrentPosition();
		videoView.pause();
		MobclickAgent.onPause(this);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// Closes the dialog opened in playVideo once the media is prepared.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {			
			@Override
			public void onPrepared(MediaPlayer mediaplayer) {
				progressDialog.dismiss();
			}
		});
		videoView.seekTo(savedPosition);
		videoView.start();
		super.onResume();
	}
	

}
