/*
 * Tests the Xiangshijie category screen and XiangshijieActivityBackup. Both load the categories
 * into a tab strip and then load one category's articles into a static articleAdapter, which the
 * tests read through the class. Tabs, taps, swipes and item clicks are checked against the fake
 * server's store. Some tests add categories to the store before a screen is built. The helpers
 * give the tab strip as text, tap a tab, list article names and send a finger-like fling. The
 * failure test switches routes to failing or unreadable answers and expects the dialog closed with
 * the network-error toast, and no rows left from another tab.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.adapter.DuzixunSummaryAdapter;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.tabview.TabPageIndicator;
import com.brinetor.power.app.util.CommonUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XiangshijieActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The tab strip: its titles, and which tab is selected, as "title" or "[title]". */
	static String tabs(TabPageIndicator indicator) {
		// The helpers assume the indicator's first child holds one TextView per tab, in tab order.
		ViewGroup strip = (ViewGroup) indicator.getChildAt(0);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < strip.getChildCount(); i++) {
			TextView tab = (TextView) strip.getChildAt(i);
			// For example, three tabs with the second one selected give "A [B] C".
			text.append(tab.isSelected() ? "[" + tab.getText() + "]" : tab.getText()).append(' ');
		}
		// The trim drops the space left after the last title.
		return text.toString().trim();
	}

	static void tapTab(TabPageIndicator indicator, int index) {
		((ViewGroup) indicator.getChildAt(0)).getChildAt(index).performClick();
	}

	/** The names of the articles the list shows. */
	static String articles(DuzixunSummaryAdapter adapter) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Assumes every item is a DuzixunModel, which the adapter holds here.
			text.append(((DuzixunModel) adapter.getItem(i)).getName()).append(' ');
		}
		return text.toString().trim();
	}

	/** A quick horizontal fling from right to left across the list, as a finger does. */
	static void flingLeft(View list) {
		// All events share the down time t, and each step moves the event time on by 10 ms.
		long t = SystemClock.uptimeMillis();
		float y = list.getHeight() / 2f;
		// The finger goes down at x 400, moves to 320, 240 and 160, and lifts at 80: 320 pixels to
		// the left in 40 ms, quick enough to count as a fling.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
		for (int i = 1; i <= 3; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 400 - i * 80, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 80, y, 0));
	}

	@Test
	public void tabsFromTheServerSwipesAndTapsAgreeAndAnArticleOpens() throws Exception {
		final XiangshijieActivity activity = Robolectric.buildActivity(XiangshijieActivity.class).setup().get();
		// Any rows in the shared adapter mean the first tab's articles have arrived.
		ServerRule.waitFor(() -> XiangshijieActivity.articleAdapter.getCount() > 0);
		assertEquals("享视界", text(activity, R.id.xsjcatalogname));
		// The first category is selected on start, and the server's categories are followed by the
		// "全部" tab.
		assertEquals("[科普视频] 电站纪实 全部", tabs(activity.tabIndicator));
		assertEquals("享视界：走进核电站主控室", articles(XiangshijieActivity.articleAdapter));

		tapTab(activity.tabIndicator, 1);
		ServerRule.waitFor(() -> articles(XiangshijieActivity.articleAdapter).equals("享视界：电力科普微视频"));
		assertEquals("科普视频 [电站纪实] 全部", tabs(activity.tabIndicator));
		// The view pager follows the tab strip, so a tap on tab 1 also moves it to page 1.
		assertEquals(1, activity.viewPager.getCurrentItem());

		// a swipe to the left on the list goes on to the next category, "全部": both sub-categories
		flingLeft(activity.findViewById(R.id.article_list));
		// A count of 2 means the "全部" list, which holds both categories' articles, has replaced
		// the one-article list.
		ServerRule.waitFor(() -> XiangshijieActivity.articleAdapter.getCount() == 2);
		assertEquals("享视界：走进核电站主控室 享视界：电力科普微视频", articles(XiangshijieActivity.articleAdapter));
		assertEquals("科普视频 电站纪实 [全部]", tabs(activity.tabIndicator));
		assertEquals(2, activity.viewPager.getCurrentItem());

		ListView list = (ListView) activity.findViewById(R.id.article_list);
		// The row view is built straight from the adapter so the click does not depend on layout,
		// and position 1 is the second article.
		list.performItemClick(XiangshijieActivity.articleAdapter.getView(1, null, list), 1, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(XiangshijieDetailActivity.class.getName(), started.getComponent().getClassName());
		// The clicked article's model goes in the extra, and 602 is the id of the second article.
		assertEquals("602", ((DuzixunModel) started.getSerializableExtra("XIANGSHIJIE_MODELS")).getId());
	}

	/** Tabs are as wide as their titles, which real text measures (native graphics) show. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void fiveTabsShowTheirWholeTitles() throws Exception {
		for (String[] category : new String[][] { { "63", "安全课堂" }, { "64", "运维课" } }) {
			// A deep copy of category 62 gives the new rows all of its fields and leaves the
			// stored 62 unchanged.
			JsonObject added = server.server.store.first("categories", "id", "62").deepCopy();
			added.addProperty("id", category[0]);
			added.addProperty("name", category[1]);
			// Rows are added before the screen is built so the category request returns them. They
			// show between the server's first two tabs and "全部".
			server.server.store.table("categories").add(added);
		}
		final XiangshijieActivity activity = Robolectric.buildActivity(XiangshijieActivity.class).setup().get();
		ServerRule.waitFor(() -> XiangshijieActivity.articleAdapter.getCount() > 0);
		assertEquals("[科普视频] 电站纪实 安全课堂 运维课 全部", tabs(activity.tabIndicator));
		ViewGroup strip = (ViewGroup) activity.tabIndicator.getChildAt(0);
		for (int i = 0; i < strip.getChildCount(); i++) {
			TextView tab = (TextView) strip.getChildAt(i);
			// The title's measured width must fit inside the tab's width less its padding, or the
			// title is drawn cut off.
			assertTrue(tab.getText() + " is cut", tab.getPaint().measureText(tab.getText().toString())
					<= tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight());
		}
	}

	@Test
	public void theBackupScreenStartsOnAllAndATabLoadsItsCategory() throws Exception {
		final XiangshijieActivityBackup activity = Robolectric.buildActivity(XiangshijieActivityBackup.class).setup().get();
		// This screen starts on "全部", so both articles load first.
		ServerRule.waitFor(() -> XiangshijieActivityBackup.articleAdapter.getCount() == 2);
		assertEquals("[全部] 科普视频 电站纪实", tabs(activity.tabIndicator));

		// Here "全部" comes first, so index 2 is the second server category, which holds the one
		// article 602.
		tapTab(activity.tabIndicator, 2);
		ServerRule.waitFor(() -> XiangshijieActivityBackup.articleAdapter.getCount() == 1);
		assertEquals("享视界：电力科普微视频", articles(XiangshijieActivityBackup.articleAdapter));
		assertEquals("全部 科普视频 [电站纪实]", tabs(activity.tabIndicator));

		// Position 0 is passed with no header offset and opens article 602, the only row.
		activity.articleListView.performItemClick(XiangshijieActivityBackup.articleAdapter.getView(0, null, activity.articleListView), 0, 0);
		assertEquals("602", ((DuzixunModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("XIANGSHIJIE_MODELS")).getId());
	}

	@Test
	public void aTabWithNoArticlesShowsNone() throws Exception {
		// a third category, with no articles
		JsonObject added = server.server.store.first("categories", "id", "62").deepCopy();
		// Only the id changes, so no stored article belongs to category 63.
		added.addProperty("id", "63");
		server.server.store.table("categories").add(added);
		XiangshijieActivity activity = Robolectric.buildActivity(XiangshijieActivity.class).setup().get();
		ServerRule.waitFor(() -> XiangshijieActivity.articleAdapter.getCount() == 1);
		// On the main screen the new category is the third tab, just before "全部".
		tapTab(activity.tabIndicator, 2);
		ServerRule.waitFor(() -> XiangshijieActivity.articleAdapter.getCount() == 0);

		XiangshijieActivityBackup backup = Robolectric.buildActivity(XiangshijieActivityBackup.class).setup().get();
		ServerRule.waitFor(() -> XiangshijieActivityBackup.articleAdapter.getCount() == 2);
		// On XiangshijieActivityBackup, "全部" comes first, so the new category is index 3.
		tapTab(backup.tabIndicator, 3);
		ServerRule.waitFor(() -> XiangshijieActivityBackup.articleAdapter.getCount() == 0);
	}

	@Test
	public void aFailedOrUnreadableListClosesTheDialogSaysSoAndShowsNoOtherTabsArticles() throws Exception {
		XiangshijieActivity activity = Robolectric.buildActivity(XiangshijieActivity.class).setup().get();
		ServerRule.waitFor(() -> XiangshijieActivity.articleAdapter.getCount() == 1);
		XiangshijieActivityBackup backup = Robolectric.buildActivity(XiangshijieActivityBackup.class).setup().get();
		ServerRule.waitFor(() -> XiangshijieActivityBackup.articleAdapter.getCount() == 2);

		// From here every article request fails, and the failed tab must show no rows instead of
		// keeping the previous tab's rows.
		server.fail("/cates/getArtList");
		tapTab(activity.tabIndicator, 1);
		assertSaysNetworkError(activity.progressDialog);
		assertEquals(0, XiangshijieActivity.articleAdapter.getCount());
		tapTab(backup.tabIndicator, 1);
		assertSaysNetworkError(backup.progressDialog);
		assertEquals(0, XiangshijieActivityBackup.articleAdapter.getCount());
		// an empty or non-JSON answer is a failed request too
		int tab = 0;
		for (String body : new String[] { "", "<html>服务器错误</html>" }) {
			// The route now answers with this body instead of failing: first empty, then HTML that
			// is not JSON.
			server.answer("/cates/getArtList", body);
			tapTab(activity.tabIndicator, tab);
			assertSaysNetworkError(activity.progressDialog);
			tapTab(backup.tabIndicator, tab);
			assertSaysNetworkError(backup.progressDialog);
			tab = 2;
		}

		// With the category request failing, both new screens get no tabs and must still close
		// their dialogs.
		server.fail("/cates/getCates");
		final XiangshijieActivity noTabs = Robolectric.buildActivity(XiangshijieActivity.class).setup().get();
		final XiangshijieActivityBackup noBackupTabs = Robolectric.buildActivity(XiangshijieActivityBackup.class).setup().get();
		// The test waits until both dialogs are closed, so the latest toast has been shown by
		// then.
		ServerRule.waitFor(() -> !noTabs.progressDialog.isShowing() && !noBackupTabs.progressDialog.isShowing());
		assertEquals(CommonUtils.NETWORK_ERROR, ShadowToast.getTextOfLatestToast());
	}
}
