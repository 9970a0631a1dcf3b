/*
 * Tests the magazine screen. Its year menu counts down from the current year at row 0, so year y
 * sits at row currentYear - y. Its grid shows the chosen year's issues, padded with blank cells to
 * fill a row of three. The rows are derived from Calendar at run time, so the tests do not depend
 * on the year they run in, and pickYear wraps the menu tap for a given year. The tests also cover
 * a failed request, empty or non-JSON answers that end in the "no magazine for this year" message
 * with the dialog closed, and a recycled cell without a cover falling back to the placeholder.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.resourceOf;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HeActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void theYearMenuPicksAYearWhoseIssuesShowAndOneOpens() throws Exception {
		final HeActivity activity = Robolectric.buildActivity(HeActivity.class).setup().get();
		// it opens on this year, which has no issue
		ServerRule.waitForToast("没有找到该年份的杂志");
		// The screen opens on the current year, which the fake data leave without issues, so the
		// message above appears first.
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		assertEquals(thisYear + "", activity.yearView.getText().toString());
		assertEquals("核电期刊", text(activity, R.id.share_btn));

		activity.findViewById(R.id.year_layout).performClick();
		assertTrue(activity.yearMenu.isShowing());
		ListView years = (ListView) activity.yearMenu.findViewById(R.id.he_year_list);
		// Because row 0 is the current year, 2014 sits at row thisYear - 2014.
		int row = thisYear - 2014;
		View year = years.getAdapter().getView(row, null, years);
		assertEquals("2014年", text(year, R.id.heitemtv));
		years.performItemClick(year, row, 0);
		assertFalse(activity.yearMenu.isShowing());

		// 2014's two issues, filled up to a row of three
		ServerRule.waitFor(() -> activity.gridAdapter.getCount() == 3);
		assertEquals("2014", activity.yearView.getText().toString());
		GridView grid = (GridView) activity.findViewById(R.id.he_content_grid);
		View first = activity.gridAdapter.getView(0, null, grid);
		assertEquals("12月", text(first, R.id.yuefen_text));
		assertEquals(View.INVISIBLE, activity.gridAdapter.getView(2, null, grid).findViewById(R.id.yuefen_text).getVisibility());

		// the filler opens nothing; an issue opens its detail
		grid.performItemClick(activity.gridAdapter.getView(2, null, grid), 2, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		grid.performItemClick(activity.gridAdapter.getView(1, null, grid), 1, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HeDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("702", ((DuzixunModel) started.getSerializableExtra("nidekstring")).getId());
	}

	@Test
	public void aYearOfTwelveIssuesShowsThemAll() throws Exception {
		// Builds twelve 2015 issues from a copy of 701, with ids 1501 to 1512 and month and
		// pub_version equal to the month number. created_time grows by 2,600,000 seconds per
		// month, so later months are newer.
		for (int month = 1; month <= 12; month++) {
			JsonObject issue = server.server.store.first("articles", "id", "701").deepCopy();
			issue.addProperty("id", String.valueOf(1500 + month));
			issue.addProperty("year", "2015");
			issue.addProperty("month", String.valueOf(month));
			issue.addProperty("pub_version", String.valueOf(month));
			issue.addProperty("created_time", String.valueOf(1420000000 + month * 2600000));
			server.server.store.table("articles").add(issue);
		}
		final HeActivity activity = Robolectric.buildActivity(HeActivity.class).setup().get();
		pickYear(activity, 2015);

		// Twelve is already a multiple of three, so no filler is added and the count is exactly
		// 12. The last cell, index 11, shows a visible "1月", so the grid runs from December at 0
		// down to January at 11.
		ServerRule.waitFor(() -> activity.gridAdapter.getCount() == 12);
		GridView grid = (GridView) activity.findViewById(R.id.he_content_grid);
		TextView last = (TextView) activity.gridAdapter.getView(11, null, grid).findViewById(R.id.yuefen_text);
		assertEquals(View.VISIBLE, last.getVisibility());
		assertEquals("1月", last.getText().toString());
	}

	/** Picks that year in the year menu. */
	private static void pickYear(HeActivity activity, int year) {
		activity.findViewById(R.id.year_layout).performClick();
		ListView years = (ListView) activity.yearMenu.findViewById(R.id.he_year_list);
		// Uses the same countdown as the menu: the current year gives row 0, and each earlier year
		// is one row lower.
		int row = Calendar.getInstance().get(Calendar.YEAR) - year;
		years.performItemClick(years.getAdapter().getView(row, null, years), row, 0);
	}

	@Test
	public void aFailedOrUnreadableYearClosesTheDialogAndSaysSo() throws Exception {
		// With the list request failing, the load made when the screen opens ends with the network
		// error.
		server.fail("/cates/getArtList");
		final HeActivity activity = Robolectric.buildActivity(HeActivity.class).setup().get();
		assertSaysNetworkError(activity.progressDialog);

		// The request then answers with an empty body and with an HTML page. Both end in the same
		// message as an empty year, with the dialog closed.
		for (String body : new String[] { "", "<html>服务器错误</html>" }) {
			server.answer("/cates/getArtList", body);
			// Counting toasts before the pick lets the wait notice the new toast even though its
			// text repeats the previous one.
			final int toasts = ShadowToast.shownToastCount();
			pickYear(activity, 2014);
			ServerRule.waitFor(() -> ShadowToast.shownToastCount() > toasts);
			assertEquals("没有找到该年份的杂志", ShadowToast.getTextOfLatestToast());
			assertFalse(activity.progressDialog.isShowing());
		}
	}

	@Test
	public void aRecycledRowOfAnIssueWithoutACoverShowsThePlaceholder() throws Exception {
		server.server.store.first("articles", "id", "702").addProperty("thumb", "");
		final HeActivity activity = Robolectric.buildActivity(HeActivity.class).setup().get();
		pickYear(activity, 2014);
		ServerRule.waitFor(() -> activity.gridAdapter.getCount() == 3);
		GridView grid = (GridView) activity.findViewById(R.id.he_content_grid);
		final View row = activity.gridAdapter.getView(0, null, grid);
		// Cell 0 is issue 701, which has a cover. The wait ends once its image leaves the
		// placeholder, that is, once the picture has loaded.
		ServerRule.waitFor(() -> resourceOf(row.findViewById(R.id.he_imageview)) != R.drawable.dizuxun_text_bg);

		// Passing the row as convertView makes the adapter reuse it for issue 702, whose empty
		// thumb must reset the image to the placeholder instead of keeping 701's picture.
		activity.gridAdapter.getView(1, row, grid);
		assertEquals(R.drawable.dizuxun_text_bg, resourceOf(row.findViewById(R.id.he_imageview)));
	}
}
