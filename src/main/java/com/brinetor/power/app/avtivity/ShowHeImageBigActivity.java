/*
 * Pages through the images in the static images list, starting at the "pagenumber" extra. On the
 * back key or the back button it finishes with RESULT_OK and returns pageIndex under "numbers".
 * The caller must fill images before starting this screen; when it is null no adapter is set and
 * the pager is empty. ImagePageChangeListener gets this activity and can reach the package-private
 * pageIndex field.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.brinetor.power.app.R;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.LargeImageCache;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ShowHeImageBigActivity extends Activity implements View.OnClickListener {
    ViewPager viewPager;
    /**
     * Static, so it outlives any one instance and is shared by every launch.
     */
    public static List<String> images;
    ImageLoader imageLoader;
    int pageIndex;
    long touchDownTime;
    private ShowHeImagePagerAdapter adapter;
    private List<String> paths = new ArrayList<String>();
    private CustomProgressDialog progressDialog;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Sets the result before finishing, so the caller receives pageIndex; other keys go
        // straight to the superclass.
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            Intent intent = new Intent();
            intent.putExtra("numbers", pageIndex);
            setResult(RESULT_OK, intent);
            finish();
            break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_he_photo_layout);
        imageLoader = new ImageLoader(RequestQueueHolder.getRequestQueue(), new LargeImageCache());
        progressDialog = new CustomProgressDialog(ShowHeImageBigActivity.this);
        // Starting page and returned value share this field, which defaults to 0.
        pageIndex = getIntent().getIntExtra("pagenumber", 0);
        viewPager = (ViewPager) findViewById(R.id.he_image_viewpager);
        viewPager.setOnPageChangeListener(new ImagePageChangeListener(ShowHeImageBigActivity.this));
        if (images != null) {
            adapter = new ShowHeImagePagerAdapter(ShowHeImageBigActivity.this, images, ShowHeImageBigActivity.this);
            viewPager.setAdapter(adapter);
            // Moves to the start page only after the adapter is attached.
            viewPager.setCurrentItem(pageIndex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.share_photo_back_imageviewbutton:
            // Same result as the back key, so both exits report the page to the caller.
            Intent intent = new Intent();
            intent.putExtra("numbers", pageIndex);
            setResult(RESULT_OK, intent);
            finish();
            break;
        default:
            break;
        }
    }
}
