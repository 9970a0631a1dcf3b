/*
 * Robolectric tests of WeiyudongDetailActivity. intentFor builds the intent the events list sends
 * for a stored event, and openGrid waits until the grid of works is both filled and laid out. The
 * tests cover showing the event, voting once a day through a confirm dialog, collecting, the login
 * prompt for logged-out users, closing the dialog with an error on each failed request, and paging
 * text works 200 at a time.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.resourceOf;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import contentserver.ContentServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WeiyudongDetailActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The intent the events list sends for an event, its model as the list parsed it. */
	static Intent intentFor(ContentServer server, String id) {
		// The model is parsed with Gson from the stored row, as the list does. Integer.valueOf
		// below throws if is_submission is not a whole number.
		WeiyuedongModel model = new Gson().fromJson(server.store.first("actives", "id", id), WeiyuedongModel.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeiyudongDetailActivity.class);
		intent.putExtra("weiyuedongmodel", model);
		intent.putExtra("cidstinrg", model.getId());
		intent.putExtra("weiyuedongtype", Integer.valueOf(model.getIs_submission()));
		return intent;
	}

	/** Opens an event whose works show in a grid, and waits for them. */
	static ActivityController<WeiyudongDetailActivity> openGrid(ContentServer server, String id, final int works) throws Exception {
		ActivityController<WeiyudongDetailActivity> controller = Robolectric.buildActivity(WeiyudongDetailActivity.class, intentFor(server, id)).setup();
		final WeiyudongDetailActivity activity = controller.get();
		// Both counts are waited on because the adapter fills before the grid lays out its
		// children, and votes() reads those children.
		ServerRule.waitFor(() -> activity.gridAdapter.getCount() == works && grid(activity).getChildCount() == works);
		return controller;
	}

	static GridView grid(WeiyudongDetailActivity activity) {
		return (GridView) activity.findViewById(R.id.grid_submission);
	}

	private static String votes(WeiyudongDetailActivity activity, int item) {
		return text(grid(activity).getChildAt(item), R.id.vote_count);
	}

	/** Does what sends a request that fails, and waits for the failure to show: its dialog closed, a toast. */
	private static void assertFailureShows(WeiyudongDetailActivity activity, Runnable action) throws Exception {
		// Clearing toasts first ensures the toast checked comes from this action and not an
		// earlier one.
		ShadowToast.reset();
		action.run();
		assertSaysNetworkError(activity.progressDialog);
	}

	@Test
	public void showsTheEventAndItsWorks() throws Exception {
		WeiyudongDetailActivity activity = openGrid(server.server, "32", 2).get();

		assertEquals("核电摄影大赛", text(activity, R.id.text_detail_title));
		// The two spaces after 到 are part of the expected text.
		assertEquals("2014-12-03 到  2015-01-03", text(activity, R.id.text_detail_date));
		assertEquals(View.GONE, activity.findViewById(R.id.layout_basic_info).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_submit).getVisibility());
		assertEquals("25票", votes(activity, 0));
		assertEquals("18票", votes(activity, 1));
	}

	@Test
	public void aLoggedInUserVotesOnceADayAndCollects() throws Exception {
		// The user logs in before the screen opens.
		ServerRule.logIn();
		final WeiyudongDetailActivity activity = openGrid(server.server, "32", 2).get();

		AlertDialog dialog = ServerRule.clickForDialog(grid(activity).getChildAt(0).findViewById(R.id.button_vote));
		assertEquals("是否确认把票投给\"朝阳下的冷却塔\"", shadowOf(dialog).getMessage().toString());
		ServerRule.confirm(dialog);
		// The vote count rises from 25 to 26 once the vote succeeds.
		ServerRule.waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()) && votes(activity, 0).equals("26票"));

		// A second vote for the same work on the same day is refused. The count stays 26 both on
		// screen and in stored work 3201.
		ServerRule.confirm(ServerRule.clickForDialog(grid(activity).getChildAt(0).findViewById(R.id.button_vote)));
		ServerRule.waitForToast("您今天已经为该作品投过票了");
		assertEquals("26票", votes(activity, 0));
		assertEquals("26", server.server.store.first("active_works", "id", "3201").get("works_votes").getAsString());

		activity.findViewById(R.id.layout_collect).performClick();
		ServerRule.waitForToast("收藏成功");
		ImageView star = (ImageView) activity.findViewById(R.id.image_collect);
		assertEquals(R.drawable.item_thumb_bluepressed, resourceOf(star));
		// The collect is stored as a collections row whose aid is the event id 32.
		assertEquals("32", server.server.store.first("collections", "cid", "3").get("aid").getAsString());
	}

	@Test
	public void votingCollectingAndContributingAskALoggedOutUserToLogIn() throws Exception {
		WeiyudongDetailActivity activity = openGrid(server.server, "32", 2).get();

		View[] buttons = {grid(activity).getChildAt(0).findViewById(R.id.button_vote),
				activity.findViewById(R.id.layout_collect), activity.findViewById(R.id.button_submit)};
		for (View button : buttons) {
			// Each of the three buttons must prompt a logged-out user to log in.
			ServerRule.assertAsksToLogIn(activity, button, "需要登录才能查看");
		}
		// Empty vote and collection tables show that no request reached the server.
		assertTrue(server.server.store.table("active_votes").isEmpty());
		assertTrue(server.server.store.table("collections").isEmpty());
	}

	@Test
	public void eachFailedRequestClosesTheDialogAndSaysSo() throws Exception {
		ServerRule.logIn();
		final ActivityController<WeiyudongDetailActivity> controller = openGrid(server.server, "32", 2);
		final WeiyudongDetailActivity activity = controller.get();
		server.fail("/active/activeVote");
		server.fail("/collect/addCollect");
		// All three paths fail from here on. openGrid has already loaded the works, so this does
		// not affect the setup.
		server.fail("/active/activeVoteList");

		assertFailureShows(activity, () -> ServerRule.confirm(ServerRule.clickForDialog(grid(activity).getChildAt(0).findViewById(R.id.button_vote))));
		// The count stays at 25 after the failed vote.
		assertEquals("25票", votes(activity, 0));
		assertFailureShows(activity, () -> activity.findViewById(R.id.layout_collect).performClick());
		// Pausing and resuming reloads the works list, which now fails.
		assertFailureShows(activity, () -> controller.pause().resume());
	}

	/** Opens the event of text works with 199 more: two pages of 200, and waits for the first. */
	private static ActivityController<WeiyudongDetailActivity> openTwoPagesOfTextWorks(ContentServer server) throws Exception {
		JsonObject work = server.store.first("active_works", "id", "3301");
		// Event 33 already holds 2 text works. With these 199 copies (ids 9000 to 9198) it has
		// 201, which fill a first page of 200 and a second of 1.
		for (int i = 0; i < 199; i++) {
			JsonObject copy = work.deepCopy();
			copy.addProperty("id", String.valueOf(9000 + i));
			server.store.table("active_works").add(copy);
		}
		ActivityController<WeiyudongDetailActivity> controller = Robolectric.buildActivity(WeiyudongDetailActivity.class, intentFor(server, "33")).setup();
		final WeiyudongDetailActivity activity = controller.get();
		ServerRule.waitFor(() -> activity.listAdapter.getCount() == 200);
		// A full first page of 200 leaves the footer visible so more can be asked for.
		assertEquals(View.VISIBLE, activity.footerView.getVisibility());
		return controller;
	}

	@Test
	public void comingBackAfterTheSecondPageListsTheFirstAgain() throws Exception {
		ActivityController<WeiyudongDetailActivity> controller = openTwoPagesOfTextWorks(server.server);
		final WeiyudongDetailActivity activity = controller.get();
		activity.footerView.performClick();
		ServerRule.waitFor(() -> activity.listAdapter.getCount() == 201);

		// Coming back reloads from the first page and replaces the 201 rows with 200.
		controller.pause().resume();
		// The count is read only after the reload's dialog closes.
		ServerRule.waitFor(() -> !activity.progressDialog.isShowing());
		assertEquals(200, activity.listAdapter.getCount());
	}

	@Test
	public void aFailedPageOfTextWorksIsAskedForAgain() throws Exception {
		final WeiyudongDetailActivity activity = openTwoPagesOfTextWorks(server.server).get();

		final List<String> pages = new CopyOnWriteArrayList<String>();
		// The route records the requested page number. Returning null makes the request fail, as
		// the failure assertions below show.
		server.server.route("/active/activeVoteList", request -> {
			pages.add(request.get("cp"));
			return null;
		});
		assertFailureShows(activity, () -> activity.footerView.performClick());
		// After a failure the footer stops its progress and shows its tap-to-load text again.
		assertEquals(View.GONE, activity.footerProgress.getVisibility());
		assertEquals("点击加载更多", ServerRule.text(activity.footerView, R.id.text_more));
		assertFailureShows(activity, () -> activity.footerView.performClick());
		// Both requests asked for page 2, so a failed page does not advance the page number.
		assertEquals(Arrays.asList("2", "2"), pages);
	}
}
