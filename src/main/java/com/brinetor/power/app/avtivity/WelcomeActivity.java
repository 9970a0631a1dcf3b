/*
 * Shows a splash screen at launch, using an image from external storage when one is there, and
 * starts a background load. onCreate inflates the layout and runs initViews before the superclass
 * call. It then creates the image directory on external storage if storage is mounted, and builds
 * an ImageLoader over the shared request queue. initViews binds the splash image and guide pager,
 * sets their visibility from the first-use preference, and hands off to prefetchData, which starts
 * WelcomeLoadTask.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class WelcomeActivity extends Activity{

	/**
	 * Paired with onPause so that MobclickAgent sees a resume for every pause of this screen.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}

	private GuideHelper guideHelper;
	private ViewPager guidePager;
	
	ImageView splashImage;
	ImageLoader imageLoader;
	Drawable[] pageDrawables = new Drawable[4];
	
	private void initViews(){
		
		splashImage = (ImageView)findViewById(R.id.splash_image);
		
		// The splash path is the external storage root, a separator, CommonUtils.imageDirectory
		// and then welcomepage.png. When no file is there, the image set in the layout stays.
		File splashFile = new File(Environment.getExternalStorageDirectory().getPath()+File.separator+CommonUtils.imageDirectory+"welcomepage.png");
		if(splashFile.exists()){
			splashImage.setImageDrawable(Drawable.createFromPath(Environment.getExternalStorageDirectory().getPath()+File.separator+CommonUtils.imageDirectory+"welcomepage.png"));
		}

		guidePager = (ViewPager)findViewById(R.id.guide_pager);
		guidePager.setOnPageChangeListener(new GuidePageChangeListener(this));
		guideHelper = new GuideHelper(this);
		SharedPreferences fristPrefs = CommonUtils.getFirstUsePreferences(this);
		// The flag defaults to true when the preference has never been written.
		boolean fristUse = fristPrefs.getBoolean("isfristuse", true);
		// Both branches make the same choice: the splash is visible and the guide pager is gone.
		if(fristUse){
			splashImage.setVisibility(View.VISIBLE);
			guidePager.setVisibility(View.GONE);
		}else{
			splashImage.setVisibility(View.VISIBLE);
			guidePager.setVisibility(View.GONE);
		}
		prefetchData();
	}

	private void prefetchData(){
		
		SharedPreferences prefs =
                CommonUtils.getNuclearPreferences(getApplicationContext());
		// The task gets this activity and an empty argument array, so anything it loads is reached
		// through the activity.
		new WelcomeLoadTask(this).execute(new String[0]);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_welcome);
		this.initViews();
		super.onCreate(savedInstanceState);
		// initViews has already looked for the splash file by this point, so a directory created
		// here only matters on later launches.
		final String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			CommonUtils.createDirectory(Environment.getExternalStorageDirectory().getPath()+File.separator+CommonUtils.imageDirectory);
		}
		this.imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(), new BitmapCache());
	}
	

}
