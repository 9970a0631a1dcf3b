/*
 * Drives the news list screen under Robolectric against the fake server that ServerRule holds.
 * Each test builds the activity, then polls until the adapter holds the first page of seven rows,
 * because the data arrive asynchronously. It then works the list through the adapter and list view
 * that the activity exposes. The tests cover appending a page from the footer, reloading on
 * pull-down, opening a detail screen from a row, and a recycled row falling back to the default
 * picture.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertAReusedRowShowsTheDefault;
import static com.brinetor.power.app.ServerRule.footer;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuzixunActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/**
	 * Builds a fresh row with no convertView for the adapter position and reads its name text, so
	 * the result does not depend on which rows the list has laid out.
	 */
	private static String title(DuzixunActivity activity, int row) {
		View view = activity.adapter.getView(row, null, activity.listView);
		return text(view, R.id.tt_name);
	}

	@Test
	public void showsTheFirstPageAndAppendsTheNextOnLoadMore() throws Exception {
		final DuzixunActivity activity = Robolectric.buildActivity(DuzixunActivity.class).setup().get();
		ServerRule.waitFor(() -> activity.adapter.getCount() == 7);
		assertEquals("读资讯", text(activity, R.id.textview_title));
		assertEquals("核电站安全运行再创新纪录", title(activity, 0));

		// a tap on the footer ("查看更多") loads the next page
		footer(activity.listView).performClick();
		// The next request adds three rows to the seven already shown, giving ten. Row 0 keeps its
		// title, which shows that the page was appended rather than replacing the list.
		ServerRule.waitFor(() -> activity.adapter.getCount() == 10);
		assertEquals("核电站安全运行再创新纪录", title(activity, 0));
		assertEquals("核电站开放日吸引市民参观", title(activity, 7));
	}

	@Test
	public void pullingDownReloadsTheFirstPage() throws Exception {
		final DuzixunActivity activity = Robolectric.buildActivity(DuzixunActivity.class).setup().get();
		ServerRule.waitFor(() -> activity.adapter.getCount() == 7);
		// Copies a stored article so the added one has every field the list reads. The later
		// created_time is meant to put it ahead of the others.
		JsonObject added = server.server.store.first("articles", "id", "101").deepCopy();
		added.addProperty("id", "199");
		added.addProperty("name", "刚刚发布的新闻");
		added.addProperty("created_time", "1500000000");
		server.server.store.table("articles").add(added);

		ServerRule.pullDown(activity.listView);

		// The count stays at seven because a reload replaces the first page instead of appending
		// to it. The added article takes row 0 and pushes the former first article to row 1.
		ServerRule.waitFor(() -> activity.adapter.getCount() == 7 && title(activity, 0).equals("刚刚发布的新闻"));
		assertEquals("核电站安全运行再创新纪录", title(activity, 1));
	}

	@Test
	public void anItemOpensItsDetail() throws Exception {
		final DuzixunActivity activity = Robolectric.buildActivity(DuzixunActivity.class).setup().get();
		ServerRule.waitFor(() -> activity.adapter.getCount() == 7);

		// Adapter row 2 is the third article shown.
		View row = activity.adapter.getView(2, null, activity.listView);
		// position 0 is the list's pull-down header
		activity.listView.performItemClick(row, 3, 0);

		// The detail intent carries the row's model under "nidekstring". Its id 103 is the third
		// article, matching adapter row 2.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DuzixunDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("103", ((DuzixunModel) started.getSerializableExtra("nidekstring")).getId());
	}

	@Test
	public void aReusedRowOfAnArticleWithoutPictureShowsTheDefault() throws Exception {
		server.server.store.first("articles", "id", "102").addProperty("thumb", "");
		final DuzixunActivity activity = Robolectric.buildActivity(DuzixunActivity.class).setup().get();
		ServerRule.waitFor(() -> activity.adapter.getCount() == 7);

		// the first article's row shows its loaded picture, then is reused for the second
		assertAReusedRowShowsTheDefault(activity.adapter, activity.listView, 0, 1, R.id.item_thumb);
	}
}
