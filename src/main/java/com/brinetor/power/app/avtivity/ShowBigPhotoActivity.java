/*
 * Shows a full-screen, swipeable gallery of photo paths passed as one string extra, with a dot
 * indicator. onCreate parses the string into a list, sizes and positions the indicator, and hands
 * the list to a pager adapter at the "pagenumber" start page. Page changes go to
 * PhotoPageChangeListener and pager taps go to ShowBigPhotoCloseListener, both built with this
 * activity.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.brinetor.power.app.R;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.brinetor.power.app.view.CustomViewPager;
import com.brinetor.power.app.view.PageControlView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShowBigPhotoActivity extends Activity implements View.OnClickListener {
    private CustomViewPager viewPager;
    PageControlView pageControl;
    private CustomProgressDialog progressDialog;
    private ShowBigPhotoPagerAdapter adapter;

    /**
     * Replaced in onCreate by a fixed-size Arrays.asList list, so adding or removing items throws
     * UnsupportedOperationException.
     */
    private List<String> photoPaths = new ArrayList<String>();
    private int initialPage;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.share_photo_back_imageviewbutton:
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_photo_layout);
        progressDialog = new CustomProgressDialog(ShowBigPhotoActivity.this);
        String pathList = getIntent().getStringExtra("filepathlist");
        int fromwhere = getIntent().getIntExtra("fromwhere", 0);
        // A missing "fromwhere" extra also reads as 0. For any other value, the whole string is
        // treated as one path.
        if (fromwhere == 0) {
            // the path list arrives as "[a,b,c]"
            photoPaths = Arrays.asList(pathList.substring(1, pathList.length() - 1).split(","));
        } else {
            photoPaths = Arrays.asList(pathList);
        }
        // Defaults to 0 and is used as given for both the indicator and the pager.
        initialPage = getIntent().getIntExtra("pagenumber", 0);
        pageControl = (PageControlView) findViewById(R.id.nidxciamgeviewpager_pagecontrol);
        pageControl.setImageResources(R.drawable.app_page_indicator_focused, R.drawable.app_page_indicator);
        pageControl.setCount(photoPaths.size());
        pageControl.setCurrentPage(initialPage);
        // INVISIBLE rather than GONE, so the indicator keeps its layout space when there are 0 or
        // 1 photos.
        if (photoPaths.size() < 2) {
            pageControl.setVisibility(View.INVISIBLE);
        } else {
            pageControl.setVisibility(View.VISIBLE);
        }
        viewPager = (CustomViewPager) findViewById(R.id.image_viewpager);
        viewPager.setOnClickListener(new ShowBigPhotoCloseListener(ShowBigPhotoActivity.this));
        viewPager.setOnPageChangeListener(new PhotoPageChangeListener(ShowBigPhotoActivity.this));
        // The adapter is set only for a non-empty list, and the start page is applied after it is
        // attached.
        if (photoPaths != null && photoPaths.size() > 0) {
            adapter = new ShowBigPhotoPagerAdapter(ShowBigPhotoActivity.this, photoPaths, ShowBigPhotoActivity.this);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(initialPage);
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
}
