/*
 * Robolectric tests of ShowHeImageBigActivity. The activity reads its pictures from the static
 * images field and its start page from the intent, shows each picture in an ImageViewTouch, and on
 * back returns the page it ended on as a result. FILES, pageAt and swipeLeft come from
 * ShowBigPhotoActivityTest. This file's widthOnPage, which also waits for the page's progress bar
 * to go, is reused by TouchImageActivityTest.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.FILES;
import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.pageAt;
import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.swipeLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.viewpager.ImageViewTouch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShowHeImageBigActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The width of the bitmap shown on the page at that position, or -1 while it loads. */
	static int widthOnPage(ViewPager pager, int position) {
		View page = pageAt(pager, position);
		// While the progress bar is anything but GONE the load is still running, so no width is
		// reported yet.
		if (page == null || page.findViewById(R.id.progressbar).getVisibility() != View.GONE) {
			return -1;
		}
		ImageViewTouch image = (ImageViewTouch) page.findViewById(R.id.imageview_he_Image_item);
		// The width is the bitmap's own width, not its size on screen, so zooming does not change
		// it.
		return image.displayedImage.getImage() == null ? -1 : image.displayedImage.getImage().getWidth();
	}

	@Test
	public void showsTheTappedPictureSwipesAndReturnsThePageItEndedOn() throws Exception {
		// as the He detail screen opens it: the list in the static field, the page as tag and number
		ShowHeImageBigActivity.images = Arrays.asList(FILES + "photo1.png", FILES + "photo2.png", FILES + "photo3.png");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowHeImageBigActivity.class);
		// The start page is passed twice, as the string tag "1" and as the number 1.
		intent.putExtra("filepath", "1");
		intent.putExtra("pagenumber", 1);
		ShowHeImageBigActivity activity = Robolectric.buildActivity(ShowHeImageBigActivity.class, intent).setup().get();
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.he_image_viewpager);

		assertEquals(1, pager.getCurrentItem());
		ServerRule.waitFor(() -> widthOnPage(pager, 1) == 160);

		swipeLeft(pager, 0.8f);
		ServerRule.waitFor(() -> pager.getCurrentItem() == 2 && widthOnPage(pager, 2) == 240);

		activity.findViewById(R.id.share_photo_back_imageviewbutton).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The result carries 2, the page the swipe ended on, not the page it opened on.
		assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("numbers", -1));
	}

	/** A touch event with one finger at each of these x, all on one line. */
	private static MotionEvent fingers(int action, float... xs) {
		// Pointer ids are 0 to n − 1, matching each pointer's index.
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = 100;
		}
		long t = SystemClock.uptimeMillis();
		// The pointer count is xs.length. Meta state, button state, device id, edge flags, source
		// and flags are all 0, and both precisions are 1.
		return MotionEvent.obtain(t, t, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void aPinchWhoseFingersLandCloseTogetherKeepsThePictureShown() throws Exception {
		ShowHeImageBigActivity.images = Arrays.asList(FILES + "photo1.png");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowHeImageBigActivity.class);
		ShowHeImageBigActivity activity = Robolectric.buildActivity(ShowHeImageBigActivity.class, intent).setup().get();
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.he_image_viewpager);
		// photo1.png is 200 wide, so this waits until the picture has loaded.
		ServerRule.waitFor(() -> widthOnPage(pager, 0) == 200);

		View image = pageAt(pager, 0).findViewById(R.id.imageview_he_Image_item);
		// The first finger lands at x 100.
		image.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100));
		// The second finger lands 5 px away at x 105. Pointer index 1 is packed into the action's
		// index bits.
		image.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 105));
		// Both fingers spread out to 50 and 155, a gap of 105 px against the starting 5, which is
		// about a 21-fold spread.
		image.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 50, 155));
		assertFalse(activity.isFinishing());
		// The screen stays open and the same 200-wide bitmap stays loaded after the pinch.
		assertEquals(200, widthOnPage(pager, 0));
	}
}
