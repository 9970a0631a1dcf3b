/*
 * Tests the global search screen. open logs in and builds the activity with a plain intent. search
 * types into the exposed input, taps the button and polls until the result list's adapter has
 * rows. The row-clicking open returns the intent the activity started. The type menu, typeMenu,
 * changes which kind of content is searched, and the result rows change layout with it. Searched
 * keywords are saved in the shared preference "searchhistory" as a "|"-terminated list, offered
 * newest first in historyPopup, and can be removed one at a time or all at once.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GlobalSearchActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Logs in and opens the search as the main screen's menu does, with a plain intent. */
	private static GlobalSearchActivity open() throws Exception {
		ServerRule.logIn();
		return Robolectric.buildActivity(GlobalSearchActivity.class).setup().get();
	}

	/** Types the keyword, taps search and waits for the results; returns the result list. */
	private static ListView search(GlobalSearchActivity activity, String keyword) throws Exception {
		activity.searchInput.setText(keyword);
		activity.findViewById(R.id.search_text_btn).performClick();
		final ListView results = (ListView) activity.findViewById(R.id.search_result_list);
		// Only a non-empty result satisfies this wait, so every caller searches for a keyword that
		// the fake data match.
		ServerRule.waitFor(() -> results.getAdapter().getCount() > 0);
		return results;
	}

	/** Clicks a result row and returns the screen it started. */
	private static Intent open(GlobalSearchActivity activity, ListView results, int row) {
		// The row is built fresh. The row index serves as the click position, and the expected ids
		// show that this list adds no header offset.
		results.performItemClick(results.getAdapter().getView(row, null, results), row, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void theTypePicksNewsOrThreadsAndAResultOpensItsDetail() throws Exception {
		GlobalSearchActivity activity = open();
		// The screen starts on the news type, shown by the type label.
		assertEquals("读资讯", text(activity, R.id.type_label));
		ListView results = search(activity, "节能");
		assertEquals(1, results.getAdapter().getCount());
		View row = results.getAdapter().getView(0, null, results);
		assertEquals("电力行业节能减排成效显著", text(row, R.id.dsTitle));
		Intent started = open(activity, results, 0);
		assertEquals(DuzixunDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("107", ((DuzixunModel) started.getSerializableExtra("nidekstring")).getId());

		// the type menu's fourth row searches the forum: the same keyword finds a thread
		activity.findViewById(R.id.type_layout).performClick();
		assertTrue(activity.typeMenu.isShowing());
		activity.typeMenu.findViewById(R.id.type_item4).performClick();
		assertFalse(activity.typeMenu.isShowing());
		assertEquals("靓观点", text(activity, R.id.type_label));
		// The same keyword now returns one thread instead of the news article, drawn with the
		// thread layout's rgd_title view.
		results = search(activity, "节能");
		assertEquals(1, results.getAdapter().getCount());
		row = results.getAdapter().getView(0, null, results);
		assertEquals("节能小妙招分享", text(row, R.id.rgd_title));
		started = open(activity, results, 0);
		assertEquals(RiguandianSecondDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("403", ((RiguandianSecondModel) started.getSerializableExtra("detailmodelriguandian")).getTid());
		// The keyword was searched twice but is stored once as "节能|", so a repeated keyword does
		// not add a second history entry.
		assertEquals("节能|", CommonUtils.getNuclearPreferences(activity).getString("searchhistory", ""));
	}

	@Test
	public void theHistoryPopupOffersEarlierKeywordsAndIsCleared() throws Exception {
		GlobalSearchActivity activity = open();
		search(activity, "核燃料");
		search(activity, "节能");
		// The popup stays closed through the searches. It opens on the next change to the input,
		// even when the text is set to empty.
		assertFalse(activity.historyPopup.isShowing());

		// typing opens the popup with the kept keywords, newest first; a pick fills the input
		activity.searchInput.setText("");
		assertTrue(activity.historyPopup.isShowing());
		View popup = activity.historyPopup.getContentView();
		ListView history = (ListView) popup.findViewById(R.id.search_history_list);
		// Two keywords are kept. "节能", searched last, is item 0. Picking item 1 puts the older
		// "核燃料" into the input.
		assertEquals(2, history.getAdapter().getCount());
		assertEquals("节能", history.getAdapter().getItem(0));
		history.performItemClick(history.getAdapter().getView(1, null, history), 1, 0);
		assertEquals("核燃料", activity.searchInput.getText().toString());

		// a row's delete icon drops its keyword, the clear link all of them
		history.getAdapter().getView(0, null, history).findViewById(R.id.delsearch).performClick();
		assertEquals("核燃料|", CommonUtils.getNuclearPreferences(activity).getString("searchhistory", ""));
		assertEquals(1, history.getAdapter().getCount());
		popup.findViewById(R.id.clear_all_history).performClick();
		assertFalse(activity.historyPopup.isShowing());
		assertEquals("", CommonUtils.getNuclearPreferences(activity).getString("searchhistory", ""));
	}

	@Test
	public void anEmptyKeywordIsRefused() throws Exception {
		GlobalSearchActivity activity = open();
		// A keyword of spaces only counts as empty. The refusal starts no request, so the dialog
		// is not showing, and nothing is saved.
		activity.searchInput.setText("   ");
		activity.findViewById(R.id.search_text_btn).performClick();

		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.progressDialog.isShowing());
		assertEquals("", CommonUtils.getNuclearPreferences(activity).getString("searchhistory", ""));
	}

	@Test
	public void aFailedSearchOfEachTypeClosesTheDialogAndSaysSo() throws Exception {
		GlobalSearchActivity activity = open();
		server.fail("/cates/getArtList");
		server.fail("/active/activeList");
		server.fail("/forum/threadList");

		// news, events, forum threads and shows, each through its own request
		for (int type : new int[] {R.id.type_item1, R.id.type_item3, R.id.type_item4, R.id.type_item5}) {
			activity.findViewById(R.id.type_layout).performClick();
			activity.typeMenu.findViewById(type).performClick();
			ShadowToast.reset();
			activity.searchInput.setText("核电");
			activity.findViewById(R.id.search_text_btn).performClick();
			assertSaysNetworkError(activity.progressDialog);
		}
	}
}
