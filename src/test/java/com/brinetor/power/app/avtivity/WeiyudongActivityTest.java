/*
 * Robolectric tests of WeiyudongActivity, the list of events. open() waits for the first page of 7
 * rows from the server's store. The tests then load more through the list footer, pull down to
 * reload, open a row into WeiyudongDetailActivity, and check that failed requests end the loading
 * state and report the error.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.footer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeiyudongActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	private static String text(WeiyudongActivity activity, int row, int id) {
		// A fresh row view is built through the adapter rather than read from the list's children,
		// so rows that are not laid out can be read too.
		View view = activity.adapter.getView(row, null, activity.listView);
		return ServerRule.text(view, id);
	}

	private static WeiyudongActivity open() throws Exception {
		final WeiyudongActivity activity = Robolectric.buildActivity(WeiyudongActivity.class).setup().get();
		// Seven rows make one full page. The stored events number 8, as loading more shows below.
		ServerRule.waitFor(() -> activity.adapter.getCount() == 7);
		return activity;
	}

	@Test
	public void showsTheFirstPageLoadsMoreAndOpensAnEvent() throws Exception {
		final WeiyudongActivity activity = open();
		assertEquals("微悦动", ServerRule.text(activity, R.id.ming));
		assertEquals("电力安全知识竞赛", text(activity, 0, R.id.title));
		assertEquals("12", text(activity, 0, R.id.create_time_month));
		assertEquals("08", text(activity, 0, R.id.create_time_day));

		// a tap on the footer loads the last page, and the footer goes
		View footer = footer(activity.listView);
		footer.performClick();
		// The second page holds only the 8th event. A short page means nothing is left, so the
		// footer hides.
		ServerRule.waitFor(() -> activity.adapter.getCount() == 8);
		assertEquals("安全生产月知识答题", text(activity, 7, R.id.title));
		assertEquals(View.GONE, footer.findViewById(R.id.xlistview_footer_content).getVisibility());

		// position 0 is the list's pull-down header
		activity.listView.performItemClick(activity.adapter.getView(1, null, activity.listView), 2, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WeiyudongDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("32", ((WeiyuedongModel) started.getSerializableExtra("weiyuedongmodel")).getId());
		assertEquals("32", started.getStringExtra("cidstinrg"));
		// weiyuedongtype is 1 for event 32.
		assertEquals(1, started.getIntExtra("weiyuedongtype", -1));
	}

	@Test
	public void pullingDownReloadsTheFirstPage() throws Exception {
		final WeiyudongActivity activity = open();
		// The new event is a deep copy of event 33, so changing its fields leaves the stored row
		// 33 as it was.
		JsonObject added = server.server.store.first("actives", "id", "33").deepCopy();
		added.addProperty("id", "39");
		added.addProperty("name", "新年长跑");
		added.addProperty("created_time", "1419000000");
		added.addProperty("show_created_time", "2014-12-19");
		server.server.store.table("actives").add(added);

		ServerRule.pullDown(activity.listView);

		ServerRule.waitFor(() -> text(activity, 0, R.id.title).equals("新年长跑"));
		// The reload replaces the rows rather than adding to them. The count stays at one page of
		// 7, and the previous first event moves to row 1.
		assertEquals(7, activity.adapter.getCount());
		assertEquals("电力安全知识竞赛", text(activity, 1, R.id.title));
	}

	@Test
	public void aFailedPageEndsItsLoadingAndSaysSo() throws Exception {
		// 15 events: three pages of 7
		for (int id = 40; id < 47; id++) {
			JsonObject added = server.server.store.first("actives", "id", "33").deepCopy();
			added.addProperty("id", String.valueOf(id));
			server.server.store.table("actives").add(added);
		}
		final WeiyudongActivity activity = open();
		// The failure is set only after open(), so the first page has already loaded and every
		// later request to this path fails.
		server.fail("/active/activeList");

		// the second page fails: the footer stops loading and the rows stay
		View footer = footer(activity.listView);
		footer.performClick();
		// A footer load opens no dialog, so there is none to check closed.
		assertSaysNetworkError(null);
		assertEquals(View.INVISIBLE, footer.findViewById(R.id.xlistview_footer_progressbar).getVisibility());
		// The 7 rows already shown stay after the failed page.
		assertEquals(7, activity.adapter.getCount());

		// the first page fails: its dialog closes
		final WeiyudongActivity failed = Robolectric.buildActivity(WeiyudongActivity.class).setup().get();
		assertSaysNetworkError(failed.progressDialog);
	}
}
