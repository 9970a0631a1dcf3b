/*
 * Tests the headline list. ShangtoutiaoActivity loads a first page of 7 rows into its adapter
 * behind a progress dialog. The XListView's footer appends the next page, and a pull-down reloads
 * from the first page. pageIndex holds the next page to ask for: 2 after a first page, 3 after the
 * second. Rows are read by calling adapter.getView directly with the list as parent, and clicks go
 * to the list one position past the adapter row, because of the header. Other tests check that
 * failed pages close the dialog with the network error and that a reused row without a picture
 * gets the placeholder back.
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
import android.widget.ImageView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.listview.XListView;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShangtoutiaoActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	private static ShangtoutiaoActivity open() throws Exception {
		final ShangtoutiaoActivity activity = Robolectric.buildActivity(ShangtoutiaoActivity.class).setup().get();
		// open returns only once the first page's 7 rows are in.
		ServerRule.waitFor(() -> activity.adapter.getCount() == 7);
		return activity;
	}

	private static XListView list(ShangtoutiaoActivity activity) {
		return (XListView) activity.findViewById(R.id.list);
	}

	private static String title(ShangtoutiaoActivity activity, int row) {
		// A fresh row is built for every read, so its text comes from the adapter's current item
		// and not from a reused view.
		View view = activity.adapter.getView(row, null, list(activity));
		return text(view, R.id.name);
	}

	private static void tapMore(ShangtoutiaoActivity activity) {
		footer(list(activity)).performClick();
	}

	@Test
	public void showsTheFirstPageAndAppendsTheNextOnLoadMore() throws Exception {
		final ShangtoutiaoActivity activity = open();
		assertEquals("尚头条", text(activity, R.id.ming));
		assertEquals("头条：全国电力装机容量突破新高", title(activity, 0));
		assertEquals("全国发电装机容量持续增长，清洁能源占比提升。",
				text(activity.adapter.getView(0, null, list(activity)), R.id.brief));

		// a tap on the footer ("查看更多") loads page 2; another finds no more
		tapMore(activity);
		// Page 2 adds 2 rows after the first 7 and keeps the first page's order.
		ServerRule.waitFor(() -> activity.adapter.getCount() == 9);
		assertEquals("头条：全国电力装机容量突破新高", title(activity, 0));
		assertEquals("头条：农村电网改造升级加快", title(activity, 7));
		assertEquals(3, activity.pageIndex);
	}

	@Test
	public void pullingDownReloadsTheFirstPage() throws Exception {
		final ShangtoutiaoActivity activity = open();
		tapMore(activity);
		ServerRule.waitFor(() -> activity.adapter.getCount() == 9);
		// A copy of article 202 with a new id, title and created_time; the test expects it to lead
		// the list after the reload.
		JsonObject added = server.server.store.first("articles", "id", "202").deepCopy();
		added.addProperty("id", "299");
		added.addProperty("name", "头条：刚刚发布的消息");
		added.addProperty("created_time", "1500000000");
		server.server.store.table("articles").add(added);

		// pullDown drags the list's header, and the reload replaces the 9 rows with a first page
		// of 7 led by the new article.
		ServerRule.pullDown(list(activity));

		ServerRule.waitFor(() -> activity.adapter.getCount() == 7 && title(activity, 0).equals("头条：刚刚发布的消息"));
		assertEquals("头条：全国电力装机容量突破新高", title(activity, 1));
		// pageIndex is back at 2, so the next footer tap asks for page 2 again.
		assertEquals(2, activity.pageIndex);
	}

	@Test
	public void anItemAndTheTopPictureOpenTheirDetail() throws Exception {
		final ShangtoutiaoActivity activity = open();

		// Adapter row 2 sits at list position 3, and its item is article 203.
		View row = activity.adapter.getView(2, null, list(activity));
		// position 0 is the list's pull-down header
		list(activity).performItemClick(row, 3, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShangtoutiaoDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("203", ((DuzixunModel) started.getSerializableExtra("nidekstring")).getId());

		// the picture above the list holds the category's top article
		activity.findViewById(R.id.shangtoutiao_item_imageview).performClick();
		started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShangtoutiaoDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("201", ((DuzixunModel) started.getSerializableExtra("nidekstring")).getId());
	}

	@Test
	public void failedPagesCloseTheDialogAndSaySo() throws Exception {
		// Every getArtList request fails, both the first page and the footer's next page.
		server.fail("/cates/getArtList");
		final ShangtoutiaoActivity activity = Robolectric.buildActivity(ShangtoutiaoActivity.class).setup().get();
		assertSaysNetworkError(activity.progressDialog);

		// the footer's next page fails too, and says so again
		tapMore(activity);
		assertSaysNetworkError(null);
	}

	@Test
	public void aRecycledRowWithoutAPictureShowsThePlaceholder() throws Exception {
		// Article 202 gets an empty thumb; it is row 1, while row 0 keeps a picture.
		server.server.store.first("articles", "id", "202").addProperty("thumb", "");
		final ShangtoutiaoActivity activity = open();
		View row = activity.adapter.getView(0, null, list(activity));
		final ImageView thumb = (ImageView) row.findViewById(R.id.thumb);
		// Row 0's thumb first has to show a loaded picture, not the placeholder.
		ServerRule.waitFor(() -> thumb.getDrawable() != null
				&& resourceOf(thumb) != R.drawable.default_image);

		// Reusing row 0's view for row 1, whose thumb is empty, must replace the old picture with
		// the placeholder.
		activity.adapter.getView(1, row, list(activity));
		assertEquals(R.drawable.default_image, resourceOf(thumb));
	}
}
