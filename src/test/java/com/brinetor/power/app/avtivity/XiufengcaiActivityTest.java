/*
 * Tests the Xiufengcai screens: the category list, the second screen that shows a category's items
 * a page at a time or two to a row, and the start of the detail screen. Tests add rows to the fake
 * server's store before building screens. They open screens by real taps or by intents built from
 * stored rows, and read rows by building views straight from the adapters. The failure tests
 * switch routes to failing or empty answers and expect the dialog or the list footer to close with
 * the network-error toast.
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
import android.widget.ListView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.xiufengcai.XiufengcaiModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XiufengcaiActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	private static XiufengcaiActivity openCategories() throws Exception {
		final XiufengcaiActivity activity = Robolectric.buildActivity(XiufengcaiActivity.class).setup().get();
		// The seeded store holds two categories, so a count of 2 means the list has loaded.
		ServerRule.waitFor(() -> activity.categoryAdapter.getCount() == 2);
		return activity;
	}

	/** Opens a category's shows as its row does, without waiting for them. */
	private XiufengcaiSecondActivity startShows(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiufengcaiSecondActivity.class);
		// The category model is built from its stored row and passed under "MODEL_STRING", as a
		// tap on its row passes it.
		intent.putExtra("MODEL_STRING", new Gson().fromJson(server.server.store.first("categories", "id", id), XiufengcaiModel.class));
		// Nothing is awaited here, so callers can check a failure or wait for the rows they
		// expect.
		return Robolectric.buildActivity(XiufengcaiSecondActivity.class, intent).setup().get();
	}

	/** Taps the list's footer, which loads the next page, and returns its hint, hidden while it loads. */
	private static View tapFooter(XiufengcaiSecondActivity activity) {
		View footer = footer(activity.listView);
		footer.performClick();
		return footer.findViewById(R.id.xlistview_footer_hint_textview);
	}

	private static String name(XiufengcaiSecondActivity activity, int row) {
		// A row is built from the adapter with no view to reuse and no parent, which does not
		// depend on the list's layout.
		View view = activity.articleAdapter.getView(row, null, null);
		return text(view, R.id.xiufengcai_second_item_name);
	}

	@Test
	public void aCategoryOpensItsShowsPageByPage() throws Exception {
		// Ten extra items get created_time 1417000000 down to 1416999991, so n = 9 is the oldest.
		// With the two seeded items, the category holds 12.
		for (int n = 0; n < 10; n++) {
			JsonObject show = server.server.store.first("articles", "id", "501").deepCopy();
			show.addProperty("id", String.valueOf(5100 + n));
			show.addProperty("name", "往期风采" + n);
			show.addProperty("created_time", String.valueOf(1417000000 - n));
			server.server.store.table("articles").add(show);
		}
		XiufengcaiActivity categories = openCategories();
		assertEquals("秀风采", text(categories, R.id.xsjcatalogname));
		ListView categoryList = (ListView) categories.findViewById(R.id.xiufengcai_category);
		View row = categories.categoryAdapter.getView(0, null, categoryList);
		assertEquals("班组风采", text(row, R.id.xiufengcai_name));
		categoryList.performItemClick(row, 0, 0);

		Intent intent = shadowOf(categories).getNextStartedActivity();
		assertEquals(XiufengcaiSecondActivity.class.getName(), intent.getComponent().getClassName());
		final XiufengcaiSecondActivity shows = Robolectric.buildActivity(XiufengcaiSecondActivity.class, intent).setup().get();
		// The first page holds 10 of the 12 items.
		ServerRule.waitFor(() -> shows.articleAdapter.getCount() == 10);
		assertEquals("班组风采", text(shows, R.id.custom_actionbar_title));
		// The two seeded items are the first rows of the page.
		assertEquals("秀风采：运行班组的一天", name(shows, 0));
		assertEquals("秀风采：班组安全早会", name(shows, 1));

		// a tap on the footer loads the next page
		footer(shows.listView).performClick();
		// The second page adds the last 2 items, giving 12, and the last row is the oldest added
		// item, n = 9.
		ServerRule.waitFor(() -> shows.articleAdapter.getCount() == 12);
		assertEquals("往期风采9", name(shows, 11));

		// a show opens its detail (position 0 is the list's pull-down header)
		shows.listView.performItemClick(shows.articleAdapter.getView(1, null, null), 2, 0);
		Intent detail = shadowOf(shows).getNextStartedActivity();
		assertEquals(XiufengcaiDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("503", ((DuzixunModel) detail.getSerializableExtra("XIANGSHIJIE_MODELS")).getId());
		// The category's name goes along as the detail screen's title.
		assertEquals("班组风采", detail.getStringExtra("MAIN_TITLE_STRING"));
	}

	@Test
	public void eachHalfOfATwoPerRowShowOpensItsOwnShow() throws Exception {
		// Category 42 is a copy of 51 under another id, and its items are expected in
		// groupAdapter, two to a row.
		JsonObject category = server.server.store.first("categories", "id", "51").deepCopy();
		category.addProperty("id", "42");
		server.server.store.table("categories").add(category);
		for (int n = 1; n <= 2; n++) {
			JsonObject show = server.server.store.first("articles", "id", "501").deepCopy();
			// The ids are "4201" and "4202", with 4201 a second newer than 4202.
			show.addProperty("id", "420" + n);
			show.addProperty("cid", "42");
			show.addProperty("created_time", String.valueOf(1417000000 - n));
			server.server.store.table("articles").add(show);
		}
		final XiufengcaiSecondActivity shows = startShows("42");
		// Two items fill a single grouped row.
		ServerRule.waitFor(() -> shows.groupAdapter.getCount() == 1);

		View row = shows.groupAdapter.getView(0, null, shows.listView);
		assertEquals("秀风采：运行班组的一天", text(row, R.id.xiufengcai_second_item_name));
		StringBuilder opened = new StringBuilder();
		// The left half is tapped first, then the right, so the expected ids read in that order.
		for (int half : new int[] { R.id.left_layout, R.id.right_layout }) {
			row.findViewById(half).performClick();
			Intent detail = shadowOf(shows).getNextStartedActivity();
			assertEquals(XiufengcaiDetailActivity.class.getName(), detail.getComponent().getClassName());
			opened.append(((DuzixunModel) detail.getSerializableExtra("XIANGSHIJIE_MODELS")).getId()).append(' ');
		}
		// The left half opened 4201 and the right half opened 4202.
		assertEquals("4201 4202", opened.toString().trim());
	}

	@Test
	public void theGoViewOpensItsCategoryToo() throws Exception {
		XiufengcaiActivity categories = openCategories();
		View row = categories.categoryAdapter.getView(1, null, null);
		// The go view in row 1 opens category 52, just as a tap on the row does.
		row.findViewById(R.id.xiufengcai_go).performClick();

		Intent intent = shadowOf(categories).getNextStartedActivity();
		assertEquals(XiufengcaiSecondActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("52", ((XiufengcaiModel) intent.getSerializableExtra("MODEL_STRING")).getId());
	}

	@Test
	public void aRecycledRowKeepsNoSummaryOrPictureOfTheRowBefore() throws Exception {
		// The stored row is changed in place, not copied, so category 52 is served with an empty
		// summary and picture.
		JsonObject skills = server.server.store.first("categories", "id", "52");
		skills.addProperty("desc", "");
		skills.addProperty("thumb", "");
		XiufengcaiActivity categories = openCategories();
		View row = categories.categoryAdapter.getView(0, null, null);
		final ImageView thumb = (ImageView) row.findViewById(R.id.item_thumb);
		// The test waits until row 0's own picture has replaced the placeholder.
		ServerRule.waitFor(() -> resourceOf(thumb) != R.drawable.pic_small_bg);

		// Row 0's view is reused for row 1, whose empty fields must clear the summary and put the
		// placeholder back.
		categories.categoryAdapter.getView(1, row, null);
		assertEquals("", text(row, R.id.xiufengcai_summary));
		// thumb is still the same view, so this checks that the picture was reset.
		assertEquals(R.drawable.pic_small_bg, resourceOf(thumb));
	}

	@Test
	public void aFailedOrEmptyCategoryListClosesTheDialogAndSaysSo() throws Exception {
		server.fail("/cates/getCates");
		assertSaysNetworkError(Robolectric.buildActivity(XiufengcaiActivity.class).setup().get().progressDialog);
		// An empty answer on the same route must be handled just like a failed request.
		server.answer("/cates/getCates", "");
		assertSaysNetworkError(Robolectric.buildActivity(XiufengcaiActivity.class).setup().get().progressDialog);
	}

	@Test
	public void aFailedOrEmptyListOrPageClosesTheDialogOrFooterAndSaysSo() throws Exception {
		final XiufengcaiSecondActivity shows = startShows("51");
		ServerRule.waitFor(() -> shows.articleAdapter.getCount() == 2);
		// null stands for a failing request and "" for an empty answer, and each is tried on both
		// the footer and a fresh screen.
		for (String body : new String[] {null, ""}) {
			if (body == null) {
				server.fail("/cates/getArtList");
			} else {
				server.answer("/cates/getArtList", body);
			}
			// The footer is tapped on the already loaded screen, so the failure hits the next-page
			// request.
			View hint = tapFooter(shows);
			assertSaysNetworkError(shows.progressDialog);
			// The hint is visible again, which shows the footer has gone back from loading to
			// idle.
			assertEquals(View.VISIBLE, hint.getVisibility());
			assertSaysNetworkError(startShows("51").progressDialog);
		}

		// success without its info, as for a category with nothing in it
		server.answer("/cates/getArtList", "{\"s\":1,\"m\":\"\"}");
		final XiufengcaiSecondActivity empty = startShows("51");
		ServerRule.waitFor(() -> !empty.progressDialog.isShowing());
		// With no items, the photo button stays hidden and the adapter stays empty.
		assertEquals(View.GONE, empty.photoButton.getVisibility());
		assertEquals(0, empty.articleAdapter.getCount());
	}
}
