/*
 * Tests the per-section search screen, which is opened with a section number in "itemnamuber". 0
 * searches news, 2 events, 3 forum threads and 4 a further article section, each with its own row
 * layout and detail screen. search types a keyword, taps the button and polls the result list,
 * whose adapter is set only once the first answer arrives. Searched keywords go into the shared
 * preference "searchhistory", newest first and each followed by "|". Typing filters them into
 * historyAdapter and shows historyPopup, where a keyword can be deleted one at a time or the whole
 * list cleared.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertAReusedRowShowsTheDefault;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;
import com.brinetor.power.app.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemSearchActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Opens the search as a section's list does, with its number in "itemnamuber". */
	private static ItemSearchActivity open(int itemnamuber) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemSearchActivity.class);
		intent.putExtra("itemnamuber", itemnamuber);
		return Robolectric.buildActivity(ItemSearchActivity.class, intent).setup().get();
	}

	/** Types the keyword, taps search and waits for the results; returns the result list. */
	private static ListView search(ItemSearchActivity activity, String keyword) throws Exception {
		((EditText) activity.findViewById(R.id.searchInput)).setText(keyword);
		activity.findViewById(R.id.searchButton).performClick();
		final ListView results = (ListView) activity.findViewById(R.id.article_list_view);
		// The result list has no adapter until the first answer arrives, so null is checked before
		// the count.
		ServerRule.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
		return results;
	}

	/**
	 * Builds a fresh row for the result position and reads one of its text views by id.
	 */
	private static String shown(ListView results, int row, int id) {
		View view = results.getAdapter().getView(row, null, results);
		return text(view, id);
	}

	@Test
	public void aKeywordFindsNewsAndAResultOpensItsDetail() throws Exception {
		ItemSearchActivity activity = open(0);
		ListView results = search(activity, "核燃料");

		assertEquals(1, results.getAdapter().getCount());
		assertEquals("新一代核燃料组件通过鉴定", shown(results, 0, R.id.dsTitle));
		results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DuzixunDetailActivity.class.getName(), started.getComponent().getClassName());
		// The single news hit is article 110, passed under "nidekstring" just as the news list
		// passes it.
		assertEquals("110", ((DuzixunModel) started.getSerializableExtra("nidekstring")).getId());
	}

	@Test
	public void theEventsAndForumSearchesFindEventsAndThreads() throws Exception {
		ItemSearchActivity events = open(2);
		// Section 2 titles the screen with its own name and draws events with the same dsTitle row
		// view as news.
		assertEquals("微悦动", text(events, R.id.titleView));
		ListView results = search(events, "摄影");
		assertEquals(1, results.getAdapter().getCount());
		assertEquals("核电摄影大赛", shown(results, 0, R.id.dsTitle));

		// "节能" is in a news title too, but the forum's search finds threads only
		results = search(open(3), "节能");
		assertEquals(1, results.getAdapter().getCount());
		// Forum rows use the thread layout, which shows both the thread title and the poster's
		// name.
		assertEquals("节能小妙招分享", shown(results, 0, R.id.rgd_title));
		assertEquals("zhangwei", shown(results, 0, R.id.rgd_name));
	}

	@Test
	public void eventAndThreadResultsOpenTheirDetailScreens() throws Exception {
		ItemSearchActivity events = open(2);
		ListView results = search(events, "摄影");
		results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
		Intent started = shadowOf(events).getNextStartedActivity();
		assertEquals(WeiyudongDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("32", ((WeiyuedongModel) started.getSerializableExtra("weiyuedongmodel")).getId());
		// The event detail also receives "weiyuedongtype" 1. The default 0 would fail the check if
		// the extra were missing.
		assertEquals(1, started.getIntExtra("weiyuedongtype", 0));

		ItemSearchActivity forum = open(3);
		results = search(forum, "节能");
		results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
		started = shadowOf(forum).getNextStartedActivity();
		assertEquals(RiguandianSecondDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("403", ((RiguandianSecondModel) started.getSerializableExtra("detailmodelriguandian")).getTid());
	}

	@Test
	public void keywordsAreKeptAndCanBeDeletedOrCleared() throws Exception {
		ItemSearchActivity activity = open(0);
		search(activity, "核电");
		search(activity, "电网");
		// Two searches give "电网|核电|": the newest keyword comes first, and each one ends with "|".
		assertEquals("电网|核电|", CommonUtils.getNuclearPreferences(activity).getString("searchhistory", ""));

		// a new search screen offers the kept keywords that match what is typed
		activity = open(0);
		((EditText) activity.findViewById(R.id.searchInput)).setText("核");
		ListAdapter history = activity.historyAdapter;
		assertEquals(1, history.getCount());
		assertEquals("核电", history.getItem(0));
		assertTrue(activity.historyPopup.isShowing());

		// its delete icon drops one keyword, the popup's clear link all of them
		history.getView(0, null, null).findViewById(R.id.duzixun_search_item_delete).performClick();
		assertEquals("电网|", CommonUtils.getNuclearPreferences(activity).getString("searchhistory", ""));
		activity.historyPopup.getContentView().findViewById(R.id.clearHistory).performClick();
		// The default "x" tells a stored empty string from a missing key, so this shows that the
		// clear link writes "" instead of removing the entry.
		assertEquals("", CommonUtils.getNuclearPreferences(activity).getString("searchhistory", "x"));
		assertFalse(activity.historyPopup.isShowing());
	}

	@Test
	public void anEmptyKeywordIsRefused() {
		ItemSearchActivity activity = open(0);
		((EditText) activity.findViewById(R.id.searchInput)).setText("   ");
		activity.findViewById(R.id.searchButton).performClick();

		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.progressDialog.isShowing());
		assertEquals("", CommonUtils.getNuclearPreferences(activity).getString("searchhistory", ""));
	}

	@Test
	public void aTypedBracketOrStarFiltersTheKeptKeywordsAsPlainText() {
		// Seeds three keywords, two of which contain "(" or "*". Typing "电网(" matches only
		// "电网(二期)", and "*" matches only "核电*". The typed text is therefore matched literally; as
		// a regular expression, "电网(" would not compile and "*" would not match as a plain
		// character.
		CommonUtils.getNuclearPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("searchhistory", "电网(二期)|核电*|核电|").commit();
		ItemSearchActivity activity = open(0);
		((EditText) activity.findViewById(R.id.searchInput)).setText("电网(");
		assertEquals(1, activity.historyAdapter.getCount());
		assertEquals("电网(二期)", activity.historyAdapter.getItem(0));
		((EditText) activity.findViewById(R.id.searchInput)).setText("*");
		assertEquals(1, activity.historyAdapter.getCount());
		assertEquals("核电*", activity.historyAdapter.getItem(0));
	}

	@Test
	public void aReusedRowOfAResultWithoutPictureShowsTheDefault() throws Exception {
		server.server.store.first("articles", "id", "502").addProperty("thumb", "");
		// Both a section-4 article and a forum thread lose their picture field: the article gets
		// an empty thumb, and the thread loses a_mid.
		server.server.store.first("threads", "tid", "405").remove("a_mid");

		ListView results = search(open(4), "秀风采");
		assertEquals("秀风采：检修能手技能比武", shown(results, 2, R.id.dsTitle));
		// Checking the title of row 2 first confirms which result is drawn into row 0's recycled
		// view. The helper then checks that the image falls back to the default instead of keeping
		// row 0's picture.
		assertAReusedRowShowsTheDefault(results.getAdapter(), results, 0, 2, R.id.dizuxunThumb);

		results = search(open(3), "安全");
		assertEquals("安全生产月活动心得", shown(results, 1, R.id.rgd_title));
		// The same check runs on the thread layout, reusing row 0 for row 1 and reading its
		// rgd_pic image.
		assertAReusedRowShowsTheDefault(results.getAdapter(), results, 0, 1, R.id.rgd_pic);
	}
}
