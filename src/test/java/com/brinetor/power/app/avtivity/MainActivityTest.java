/*
 * Robolectric tests of the main screen. They check that the slide-out menu opens, and that its
 * entries either ask for a login or start their screens. They also check that a tap on the
 * uncovered page edge only closes the menu, and that the first back press shows a hint toast
 * instead of leaving. Logging in goes through ServerRule, whose stored login the already open main
 * screen picks up on its next menu click.
 */
package com.brinetor.power.app.avtivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Each call consumes the next started intent, so consecutive calls see consecutive launches.
	 * It throws a NullPointerException if nothing was started.
	 */
	private static String started(MainActivity main) {
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void theMenuAsksToLogInFirstThenOpensItsScreens() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The menu container starts hidden and appears only after the menu image is clicked.
		assertFalse(main.findViewById(R.id.main_menu_container).isShown());
		main.findViewById(R.id.menuImage).performClick();
		assertTrue(main.findViewById(R.id.main_menu_container).isShown());

		// not logged in: my account asks to log in, and the dialog leads to the login screen
		ServerRule.assertAsksToLogIn(main, main.findViewById(R.id.navigation_menu_item01), "需要登录才能查看");

		// about needs no login
		main.findViewById(R.id.navigation_menu_item05).performClick();
		assertEquals(AboutAppActivity.class.getName(), started(main));

		// The login happens on a separate login screen, but the same preferences are read, so the
		// account entry now opens MyActivity instead of asking to log in.
		ServerRule.logIn();
		main.findViewById(R.id.navigation_menu_item01).performClick();
		assertEquals(MyActivity.class.getName(), started(main));
		main.findViewById(R.id.navigation_menu_item02).performClick();
		assertEquals(MySettingActivity.class.getName(), started(main));
		main.findViewById(R.id.navigation_menu_item04).performClick();
		assertEquals(GlobalSearchActivity.class.getName(), started(main));
	}

	@Test
	public void whileTheMenuIsOpenATapOnThePageClosesItAndOpensNoSection() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View cover = main.findViewById(R.id.main_fg_view_cover_id);
		main.findViewById(R.id.menuImage).performClick();
		assertTrue(cover.isShown());

		// the page's visible edge, at the height of the first row of sections
		View section = main.findViewById(R.id.activity_main_riguandian_imageview_id);
		// The touch point is two pixels inside the window's right edge, at the vertical middle of
		// the first section image. It therefore lands on the part of the page still visible beside
		// the open menu, over a section that a normal tap would open.
		int[] at = new int[2];
		section.getLocationInWindow(at);
		View window = main.getWindow().getDecorView();
		float x = window.getWidth() - 2, y = at[1] + section.getHeight() / 2f;
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		// Idling the main looper runs any click or animation work the touch posted, so the
		// assertions below see its outcome.
		shadowOf(Looper.getMainLooper()).idle();

		// No activity started proves the tap was taken by the cover, not by the section beneath
		// it.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.findViewById(R.id.main_menu_container).isShown());
		assertFalse(cover.isShown());
	}

	@Test
	public void theFirstBackAsksForASecond() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A true return means the back key was consumed; the first press only shows the toast and
		// leaves the activity running.
		assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}
}
