/*
 * Robolectric tests of ShowBigPhotoActivity, the full-screen photo pager. Each test builds an
 * intent with a start page and a path list, starts the activity through setup, then checks the
 * pager's current item, the page-control dots and the width of the bitmap loaded on a page.
 * Pictures load from the ServerRule server in the background, so widths are polled with
 * ServerRule.waitFor rather than asserted at once. FILES, swipeLeft and pageAt are shared with the
 * other viewer tests in this package.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.pictureWidth;
import static com.brinetor.power.app.ServerRule.resourceOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.view.PageControlView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class ShowBigPhotoActivityTest {

	/**
	 * Base that test file names are appended to. Widths the tests expect from it are photo1.png
	 * 200, photo2.png 160 and photo3.png 240.
	 */
	static final String FILES = "http://i.powerapp.example/files/";

	@Rule
	public ServerRule server = new ServerRule();

	/** Drags a pager from right to left across that part of its width, as a finger does. */
	static void swipeLeft(View pager, float part) {
		// Every event carries the same down time t, so the pager treats them as one gesture.
		long t = SystemClock.uptimeMillis();
		float y = pager.getHeight() / 2f;
		// Starting at 90% of the width leaves room to drag left. For example, with a width of 480
		// and part 0.8 the drag starts at 432, moves 48 px per step and ends at 48.
		float from = pager.getWidth() * 0.9f;
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		// Eight moves 20 ms apart give the pager a velocity to measure. The up at t + 180 follows
		// the last move, at t + 160, by the same 20 ms.
		for (int i = 1; i <= 8; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
					from - i * pager.getWidth() * part / 8, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 180, MotionEvent.ACTION_UP,
				from - pager.getWidth() * part, y, 0));
	}

	@Test
	public void showsTheChosenPhotoSwipesOnShowsThePositionAndCloses() throws Exception {
		// as the Xiufengcai detail screens send their pictures: "h" + each path + ","
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBigPhotoActivity.class);
		intent.putExtra("pagenumber", 1);
		// Three paths after a leading "h", each ending in a comma. The three dots asserted below
		// show that the trailing comma yields no fourth page.
		intent.putExtra("filepathlist", "h" + FILES + "photo1.png," + FILES + "photo2.png," + FILES + "photo3.png,");
		final ShowBigPhotoActivity activity = Robolectric.buildActivity(ShowBigPhotoActivity.class, intent).setup().get();
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.image_viewpager);
		PageControlView dots = (PageControlView) activity.findViewById(R.id.nidxciamgeviewpager_pagecontrol);

		// pagenumber 1 opens the pager on the second photo, photo2.png.
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, dots.getVisibility());
		assertEquals(3, dots.getChildCount());
		// 160 is the width of photo2.png, so the page shown has loaded its own picture.
		ServerRule.waitFor(() -> widthOnPage(pager, 1) == 160);

		// A drag across 80% of the width turns to page 2, whose photo3.png is 240 wide.
		swipeLeft(pager, 0.8f);
		ServerRule.waitFor(() -> pager.getCurrentItem() == 2 && widthOnPage(pager, 2) == 240);
		// the screen gives app_page_indicator to the page shown, app_page_indicator_focused to the rest
		assertEquals(R.drawable.app_page_indicator, resourceOf(dots.getChildAt(2)));
		assertEquals(R.drawable.app_page_indicator_focused, resourceOf(dots.getChildAt(1)));

		// The back button finishes the screen.
		activity.findViewById(R.id.share_photo_back_imageviewbutton).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aSinglePhotoHidesThePosition() throws Exception {
		// as a detail screen sends its one cover picture
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBigPhotoActivity.class);
		intent.putExtra("pagenumber", 0);
		// A single path with no leading "h" and no trailing comma must still give exactly one
		// page.
		intent.putExtra("filepathlist", FILES + "photo1.png");
		intent.putExtra("fromwhere", 1);
		ShowBigPhotoActivity activity = Robolectric.buildActivity(ShowBigPhotoActivity.class, intent).setup().get();
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.image_viewpager);

		assertEquals(1, pager.getAdapter().getCount());
		// The dots are hidden as INVISIBLE, not GONE, so they still take their space in the
		// layout.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.nidxciamgeviewpager_pagecontrol).getVisibility());
		ServerRule.waitFor(() -> widthOnPage(pager, 0) == 200);
	}

	@Test
	public void aLongAlbumShowsTheDotsOfItsPagesBlock() throws Exception {
		// 60 photos, page 45: the second block of 30 dots, its 16th for the page shown
		StringBuilder paths = new StringBuilder("h");
		// Sixty identical paths make sixty pages.
		for (int i = 0; i < 60; i++) {
			paths.append(FILES).append("photo1.png,");
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBigPhotoActivity.class);
		intent.putExtra("pagenumber", 45);
		intent.putExtra("filepathlist", paths.toString());
		ShowBigPhotoActivity activity = Robolectric.buildActivity(ShowBigPhotoActivity.class, intent).setup().get();
		PageControlView dots = (PageControlView) activity.findViewById(R.id.nidxciamgeviewpager_pagecontrol);

		// Only one block of 30 dots exists at a time, not one dot per photo.
		assertEquals(30, dots.getChildCount());
		// Page 45 falls in block 45 / 30 = 1, the second block, at index 45 − 30 = 15.
		assertEquals(R.drawable.app_page_indicator, resourceOf(dots.getChildAt(15)));
	}

	/** The width of the loaded bitmap on the pager's page at that position, or -1. */
	static int widthOnPage(ViewPager pager, int position) {
		View page = pageAt(pager, position);
		// The pager has no view for a position it has not laid out yet or has dropped. Returning
		// -1 keeps waitFor polling.
		if (page == null) {
			return -1;
		}
		return pictureWidth(page, R.id.image_showbigphoto_item_imageview);
	}

	/** The page view laid at that position (pages sit side by side, one pager width apart). */
	static View pageAt(ViewPager pager, int position) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			// A pager's children are not kept in page order, so a page is found by its left edge.
			// With a width of 480 and no margin, page 2 sits at 960.
			if (child.getLeft() == position * (pager.getWidth() + pager.getPageMargin())) {
				return child;
			}
		}
		return null;
	}
}
