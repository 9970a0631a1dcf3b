/*
 * Robolectric tests of TouchImageActivity, a MyViewPager of ImageViewTouch pages fed from the
 * static images list. A double tap zooms in, and drags then pan the zoomed image before they turn
 * the page. Destroying the activity clears the bitmap shown. A second test seeds LargeImageCache
 * first to show that a cached bitmap is displayed. Widths are read through
 * ShowHeImageBigActivityTest.widthOnPage.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.FILES;
import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.swipeLeft;
import static com.brinetor.power.app.avtivity.ShowHeImageBigActivityTest.widthOnPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.util.LargeImageCache;
import com.brinetor.power.app.viewpager.ImageViewTouch;
import com.brinetor.power.app.viewpager.MyViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TouchImageActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Two taps at the view's centre, each 50 ms from down to up. The second down comes 150 ms
	 * after the first, within the platform's double-tap timeout.
	 */
	static void doubleTap(View view) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void showsTheLoadedImageZoomsPansThenPages() throws Exception {
		TouchImageActivity.images = Arrays.asList(FILES + "photo1.png", FILES + "photo2.png");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TouchImageActivity.class);
		intent.putExtra("pagenumber", 0);
		ActivityController<TouchImageActivity> controller = Robolectric.buildActivity(TouchImageActivity.class, intent).setup();
		final TouchImageActivity activity = controller.get();
		final MyViewPager pager = (MyViewPager) activity.findViewById(R.id.touch_image_viewpager);
		// photo1.png is 200 wide, so page 0 has loaded.
		ServerRule.waitFor(() -> widthOnPage(pager, 0) == 200);
		// pageViews is indexed by page position.
		ImageViewTouch image = activity.adapter.pageViews.get(0);

		doubleTap(image);
		// The image can scroll right only because the double tap enlarged it past the view's
		// width.
		assertTrue(image.canScrollHorizontally(1));
		// zoomed in, a short drag pans the image instead of turning the page
		swipeLeft(pager, 0.3f);
		assertEquals(0, pager.getCurrentItem());
		// After the short pan the image can still move both ways, so it is part-way through its
		// width.
		assertTrue(image.canScrollHorizontally(1));
		assertTrue(image.canScrollHorizontally(-1));

		// a long one pans to the image's edge and then turns the page; the page left is reset
		swipeLeft(pager, 0.8f);
		// photo2.png, on page 1, is 160 wide.
		ServerRule.waitFor(() -> pager.getCurrentItem() == 1 && widthOnPage(pager, 1) == 160);
		assertEquals(1, activity.currentPage);
		// Zoomed but not reset, the image could still scroll left after panning to its right edge.
		assertFalse(image.canScrollHorizontally(-1));

		// leaving frees the bitmap shown
		ImageViewTouch shown = activity.adapter.pageViews.get(1);
		// The lifecycle steps run in the order the platform would use when leaving the screen.
		controller.pause().stop().destroy();
		assertNull(shown.displayedImage.getImage());
	}

	@Test
	public void showsAPictureAlreadyInTheCache() throws Exception {
		// the He pictures' viewer leaves the pictures it loaded in the shared cache
		new LargeImageCache().putBitmap(FILES + "photo1.png", Bitmap.createBitmap(120, 90, Bitmap.Config.RGB_565));
		TouchImageActivity.images = Arrays.asList(FILES + "photo1.png");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TouchImageActivity.class);
		TouchImageActivity activity = Robolectric.buildActivity(TouchImageActivity.class, intent).setup().get();
		final MyViewPager pager = (MyViewPager) activity.findViewById(R.id.touch_image_viewpager);
		// A width of 120 can only come from the cache, not from the server.
		ServerRule.waitFor(() -> widthOnPage(pager, 0) == 120);
	}
}
