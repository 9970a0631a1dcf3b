/*
 * Shows zoomable images in a custom pager, with a 40dp black gap between pages, starting at the
 * "pagenumber" extra. While the activity is stopped, between onStop and the next onStart, every
 * touch event is swallowed. On destroy, the bitmap of the page on screen is recycled and that page
 * view is cleared.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;

import com.brinetor.power.app.R;
import com.brinetor.power.app.viewpager.ImageViewTouch;
import com.brinetor.power.app.viewpager.MyViewPager;
import com.brinetor.power.app.viewpager.PageChangeListener;

import java.util.List;

public class TouchImageActivity extends Activity {
    public static List<String> images;
    private static final String TAG = TouchImageActivity.class.getSimpleName();
    private MyViewPager viewPager;
    TouchImagePagerAdapter adapter;
    private boolean stopped;
    private boolean locked = false;
    /**
     * Uses the pager's current index to find the page view in the adapter's pageViews. onDestroy
     * checks the result for null.
     */
    private ImageViewTouch currentView() {
        return adapter.pageViews.get(viewPager.getCurrentItem());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true marks the event as handled without passing it to any view.
        return stopped ? true : super.dispatchTouchEvent(ev);
    }

    int currentPage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touch_image_layout);
        viewPager = (MyViewPager) findViewById(R.id.touch_image_viewpager);
        // Converts 40dp to pixels, rounding to the nearest pixel. At density 2.0 this gives 80.5,
        // cast to 80; at 1.5 it gives 60.5, cast to 60.
        int margin = (int) (getResources().getDisplayMetrics().density * 40 + 0.5f);
        viewPager.setPageMargin(margin);
        // 0xff000000 is fully opaque black.
        viewPager.setPageMarginDrawable(new ColorDrawable(0xff000000));
        adapter = new TouchImagePagerAdapter(TouchImageActivity.this);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        currentPage = getIntent().getIntExtra("pagenumber", 0);
        // false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(currentPage, false);
    }

    boolean scrolling = false;
    /**
     * Field initializers run when the activity is constructed, so this listener exists before
     * onCreate registers it.
     */
    PageChangeListener pageChangeListener = new TouchImagePageChangeListener(TouchImageActivity.this);

    @Override
    protected void onDestroy() {
        // Only the on-screen page is released here; the bitmap is recycled before the view is
        // cleared.
        ImageViewTouch current = currentView();
        if (current != null) {
            current.displayedImage.recycle();
            current.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

}
