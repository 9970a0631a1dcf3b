/*
 * Follows the app from launch. The splash screen shows its image, finishes on its own and starts
 * the main screen. Each of the seven entries on the main screen is then tapped, and the intent it
 * started is checked against the expected section. That section is then built and waited on until
 * it shows the fake server's data. holdsItems decides this by walking the view tree for a shown
 * list or grid that has rows.
 */
package com.brinetor.power.app.avtivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void theWelcomeScreenLeadsToTheMainPageWhoseSectionsOpenWithTheServersData() throws Exception {
		final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(View.VISIBLE, welcome.findViewById(R.id.splash_image).getVisibility());
		// The splash finishes by itself after a while, and only then is the activity it started
		// read from its shadow.
		ServerRule.waitFor(welcome::isFinishing);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

		// entries and sections are parallel arrays: a tap on entries[i] must open sections[i].
		int[] entries = { R.id.activity_main_riguandian_imageview_id, R.id.activity_main_duzixun_imageview_id,
				R.id.activity_main_shangtoutiao_imageview_id, R.id.activity_main_weiyuedong_imageview_id,
				R.id.activity_main_xiufengcai_imageview_id, R.id.activity_main_xiangshijie_imageview_id,
				R.id.activity_main_he_imageview_id };
		Class<?>[] sections = { RiguandianActivity.class, DuzixunActivity.class, ShangtoutiaoActivity.class,
				WeiyudongActivity.class, XiufengcaiActivity.class, XiangshijieActivity.class, HeActivity.class };
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			Intent opened = shadowOf(main).getNextStartedActivity();
			assertEquals(sections[i].getName(), opened.getComponent().getClassName());
			@SuppressWarnings("unchecked")
			final Activity section = Robolectric.buildActivity((Class<Activity>) sections[i], opened).setup().get();
			if (section instanceof HeActivity) {
				// the seeded issues are of past years: the current one's answer is empty
				ServerRule.waitForToast("没有找到该年份的杂志");
			} else {
				// For every other section, any shown list or grid with at least one row of its own
				// counts as loaded.
				ServerRule.waitFor(() -> holdsItems(section.getWindow().getDecorView()));
			}
		}
	}

	/** Whether a list or grid of the screen holds rows of its own (not just a list's header and footer). */
	private static boolean holdsItems(View view) {
		// A hidden list or grid is not counted here; because it is also a ViewGroup, the search
		// goes on into its children below.
		if (view instanceof AdapterView && view.isShown()) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			// A list with a header or footer wraps its adapter, and the wrapper counts those views
			// too. For example, a header and a footer with no rows give a count of 2 on the
			// wrapper and 0 on the wrapped adapter.
			if (adapter instanceof HeaderViewListAdapter) {
				adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
			}
			// A shown list with no adapter yet counts as empty, and its child views are not
			// searched.
			return adapter != null && adapter.getCount() > 0;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (holdsItems(group.getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}
}
