/*
 * Robolectric tests of the user's publications screen. Its three tabs (threads, shows and works)
 * each own an adapter and an XListView, and each loads pages of seven from "/publish/myPublish".
 * The first page loads when a tab is opened; the next page loads when the list footer is clicked.
 * copy() adds older rows to the store so that a tab has a further page. The failure tests check
 * that both a first page and a next page close any dialog, show the network error and leave the
 * footer ready to retry.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.footer;
import static com.brinetor.power.app.ServerRule.resourceOf;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.listview.XListView;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyPublicActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Logs in, then opens the publications as the my page does (a plain intent); threads show first. */
	private static MyPublicActivity open(final int threads) throws Exception {
		ServerRule.logIn();
		final MyPublicActivity activity = Robolectric.buildActivity(MyPublicActivity.class).setup().get();
		// The threads tab loads first on opening. Waiting for the expected count ensures its first
		// page has arrived.
		ServerRule.waitFor(() -> activity.firstAdapter.getCount() == threads);
		return activity;
	}

	/** Copies a seeded row n times under new ids, older than every seeded one. */
	private void copy(String table, String idField, String id, String timeField, int n) {
		for (int k = 0; k < n; k++) {
			// deepCopy keeps the seeded row itself unchanged when the copy's id and time are
			// overwritten.
			JsonObject row = server.server.store.first(table, idField, id).deepCopy();
			row.addProperty(idField, String.valueOf(5000 + k));
			// Ids run 5000 upward and times run down from 1400000000, one per copy. For example,
			// the third copy gets id 5002 and time 1399999998, so copies keep their order after
			// the seeded rows.
			row.addProperty(timeField, String.valueOf(1400000000 - k));
			server.server.store.table(table).add(row);
		}
	}

	private static View row(BaseAdapter adapter, ListView list, int position) {
		return adapter.getView(position, null, list);
	}

	/** Opens the publications with a next page in each tab, each tab's first page loaded; threads show last. */
	private MyPublicActivity openEveryTab() throws Exception {
		// Thread, show and work totals of 15, 8 and 8 give each tab a full first page of 7 and a
		// next page to load. The threads tab has 2 seeded threads plus 13 copies; the other tabs
		// likewise add their copies to what is seeded.
		copy("threads", "tid", "403", "dateline", 13);
		copy("articles", "id", "502", "created_time", 6);
		copy("active_works", "id", "3101", "created_time", 5);
		final MyPublicActivity activity = open(7);
		activity.findViewById(R.id.tab2_layout).performClick();
		ServerRule.waitFor(() -> activity.secondAdapter.getCount() == 7);
		activity.findViewById(R.id.tab3_layout).performClick();
		ServerRule.waitFor(() -> activity.thirdAdapter.getCount() == 7);
		activity.findViewById(R.id.tab1_layout).performClick();
		// Returning to the threads tab may reload it, so the wait on the dialog lets that reload
		// finish before failures are set up.
		ServerRule.waitFor(() -> !activity.progressDialog.isShowing());
		return activity;
	}

	/**
	 * Each tab's first page and then its next page, while the server answers them as a failure: the
	 * user is told, the dialog closes and the footer is ready again.
	 */
	private static void eachRequestFails(MyPublicActivity activity) throws Exception {
		int[] tabs = {R.id.tab1_layout, R.id.tab2_layout, R.id.tab3_layout};
		XListView[] lists = {activity.firstListView, activity.secondListView, activity.thirdListView};
		for (int k = 0; k < tabs.length; k++) {
			ShadowToast.reset();
			activity.findViewById(tabs[k]).performClick();
			// Clicking the tab reloads its first page, which shows the progress dialog, so the
			// check expects that dialog to close.
			assertSaysNetworkError(activity.progressDialog);
			View footer = footer(lists[k]);
			footer.performClick();
			// A footer page load shows no progress dialog, so only the toast is checked. The
			// visible hint then shows the footer can be clicked again.
			assertSaysNetworkError(null);
			assertEquals(View.VISIBLE, footer.findViewById(R.id.xlistview_footer_hint_textview).getVisibility());
		}
	}

	@Test
	public void theUsersThreadsShowPageByPageAndOpenTheirDetail() throws Exception {
		// zhangwei's two seeded threads and 13 more: pages of 7
		copy("threads", "tid", "403", "dateline", 13);
		final MyPublicActivity activity = open(7);
		assertEquals("核电站运行经验交流", text(row(activity.firstAdapter, activity.firstListView, 0), R.id.thread_subject));
		assertEquals("zhangwei", text(row(activity.firstAdapter, activity.firstListView, 0), R.id.thread_author));

		View footer = footer(activity.firstListView);
		footer.performClick();
		// The second page brings the list from 7 to 14 of the 15 threads.
		ServerRule.waitFor(() -> activity.firstAdapter.getCount() == 14);
		// the footer is ready again for the last page
		assertEquals(View.VISIBLE, footer.findViewById(R.id.xlistview_footer_hint_textview).getVisibility());
		footer.performClick();
		ServerRule.waitFor(() -> activity.firstAdapter.getCount() == 15);
		// The last page adds the single remaining thread. The footer content is then hidden
		// because nothing more can load.
		assertEquals(View.GONE, footer.findViewById(R.id.xlistview_footer_content).getVisibility());

		// The clicked view is adapter row 0 while the list position passed is 1. The detail that
		// opens must carry thread 401.
		activity.firstListView.performItemClick(row(activity.firstAdapter, activity.firstListView, 0), 1, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(RiguandianSecondDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("401", ((RiguandianSecondModel) intent.getSerializableExtra("detailmodelriguandian")).getTid());
	}

	@Test
	public void theShowsAndWorksTabsListTheUsersOwnAndOpenThem() throws Exception {
		// zhangwei's two seeded shows and 6 more: a second page of one
		copy("articles", "id", "502", "created_time", 6);
		final MyPublicActivity activity = open(2);

		activity.findViewById(R.id.tab2_layout).performClick();
		// 2 seeded shows and 6 copies make 8: a first page of 7, then one more from the footer.
		ServerRule.waitFor(() -> activity.secondAdapter.getCount() == 7);
		assertEquals(View.VISIBLE, activity.secondListView.getVisibility());
		assertEquals(View.GONE, activity.firstListView.getVisibility());
		View first = row(activity.secondAdapter, activity.secondListView, 0);
		assertEquals("秀风采：运行班组的一天", text(first, R.id.duzixunlist_title));
		assertEquals("运行一值", text(first, R.id.duzixunlist_from));
		footer(activity.secondListView).performClick();
		ServerRule.waitFor(() -> activity.secondAdapter.getCount() == 8);
		// Loading the shows tab's next page leaves the threads tab's count unchanged.
		assertEquals(2, activity.firstAdapter.getCount());
		activity.secondListView.performItemClick(first, 1, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(XiufengcaiDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("501", ((DuzixunModel) intent.getSerializableExtra("XIANGSHIJIE_MODELS")).getId());

		activity.findViewById(R.id.tab3_layout).performClick();
		// Only the 3 seeded works exist, so the first page holds them all.
		ServerRule.waitFor(() -> activity.thirdAdapter.getCount() == 3);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.indicator3).getVisibility());
		first = row(activity.thirdAdapter, activity.thirdListView, 0);
		assertEquals("安全生产警示片", text(first, R.id.duzixunlist_title));
		assertEquals("2014-12-11", text(first, R.id.duzixunlist_time));
		activity.thirdListView.performItemClick(first, 1, 0);
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WeiyuedongProductWenbenActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("3", intent.getStringExtra("modeltype"));
	}

	@Test
	public void aFailedRequestClosesTheDialogAndSaysSo() throws Exception {
		MyPublicActivity activity = openEveryTab();
		server.fail("/publish/myPublish");
		eachRequestFails(activity);
	}

	@Test
	public void anEmptyOrNonJsonAnswerIsAFailedRequest() throws Exception {
		MyPublicActivity activity = openEveryTab();
		for (String body : new String[] {"", "<html>Bad Gateway</html>"}) {
			server.answer("/publish/myPublish", body);
			eachRequestFails(activity);
		}
	}

	@Test
	public void aRecycledRowOfAShowWithoutAPictureShowsTheDefault() throws Exception {
		server.server.store.first("articles", "id", "502").addProperty("thumb", "");
		final MyPublicActivity activity = open(2);
		activity.findViewById(R.id.tab2_layout).performClick();
		ServerRule.waitFor(() -> activity.secondAdapter.getCount() == 2);
		View view = row(activity.secondAdapter, activity.secondListView, 0);
		final ImageView pic = (ImageView) view.findViewById(R.id.duzixunlist_pic);
		ServerRule.waitFor(() -> resourceOf(pic) != R.drawable.img_default_pic);
		// The row was bound to a show with a picture and waited until it loaded. Reusing it for
		// the show with an empty thumb must put the default picture back.
		activity.secondAdapter.getView(1, view, activity.secondListView);
		assertEquals(R.drawable.img_default_pic, resourceOf(pic));
	}
}
