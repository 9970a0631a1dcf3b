/*
 * Tests a plate's thread list: newest-first and reply-count ordering, paging through the footer,
 * collecting, opening a thread, recycled avatar rows and failures. open reaches the list the way a
 * user does, through the plates screen, and waits for the first page, while row builds an
 * unrecycled row view. Both are package-visible because the detail and send tests start from the
 * same list.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.footer;
import static com.brinetor.power.app.ServerRule.resourceOf;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RiguandianSecondActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The first plate's threads, opened from the plates as a user does. */
	static RiguandianSecondActivity open(final int count) throws Exception {
		// The plates screen is built and tapped inside every call, so each open also makes one
		// plates request before the thread list's own.
		Intent intent = RiguandianActivityTest.openFirstPlate();
		final RiguandianSecondActivity activity = Robolectric.buildActivity(RiguandianSecondActivity.class, intent).setup().get();
		ServerRule.waitFor(() -> activity.adapter.getCount() == count);
		return activity;
	}

	static View row(RiguandianSecondActivity activity, int position) {
		return activity.adapter.getView(position, null, (ListView) activity.findViewById(R.id.quwenzdbtype));
	}

	@Test
	public void theNewestComeFirstAndTheHotTabOrdersByReplies() throws Exception {
		RiguandianSecondActivity activity = open(4);
		View first = row(activity, 0);
		assertEquals("核电站运行经验交流", text(first, R.id.thread_subject));
		assertEquals(View.VISIBLE, first.findViewById(R.id.thread_sticky).getVisibility());
		assertEquals("2", text(first, R.id.thread_reply_number));
		// its latest reply is previewed first
		assertEquals(View.GONE, first.findViewById(R.id.poster_row_3).getVisibility());
		assertEquals("zhangwei:", text(first, R.id.thread_poster_author_1));
		assertEquals("欢迎大家补充。", text(first, R.id.thread_poster_message_1));

		// The hot tab requests the list ordered by replies. The wait polls for the new first row
		// because the answer replaces the adapter's contents asynchronously.
		activity.findViewById(R.id.tabhot).performClick();
		final RiguandianSecondActivity shown = activity;
		ServerRule.waitFor(() -> "关于安全文化建设的讨论".equals(text(row(shown, 0), R.id.thread_subject)));
		assertEquals("新员工入职报到", text(row(activity, 3), R.id.thread_subject));
		activity.findViewById(R.id.tabnew).performClick();
		ServerRule.waitFor(() -> "核电站运行经验交流".equals(text(row(shown, 0), R.id.thread_subject)));
	}

	@Test
	public void theFooterLoadsTheNextPageUntilNoneIsLeft() throws Exception {
		// Fifty copies of thread 404 are added, with datelines falling by one from 1400000000, so
		// 旧帖49 is the oldest. The first page then holds 50 rows and the footer brings the
		// remaining 4, ending with 旧帖49 at index 53.
		for (int n = 0; n < 50; n++) {
			JsonObject thread = server.server.store.first("threads", "tid", "404").deepCopy();
			thread.addProperty("tid", String.valueOf(2000 + n));
			thread.addProperty("subject", "旧帖" + n);
			thread.addProperty("dateline", String.valueOf(1400000000 - n));
			server.server.store.table("threads").add(thread);
		}
		final RiguandianSecondActivity activity = open(50);
		View footer = footer((ListView) activity.findViewById(R.id.quwenzdbtype));

		footer.performClick();
		ServerRule.waitFor(() -> activity.adapter.getCount() == 54);
		assertEquals("旧帖49", text(row(activity, 53), R.id.thread_subject));
		footer.performClick();
		// A further tap finds nothing left: the screen says so with a toast and the row count
		// stays at 54.
		ServerRule.waitForToast("没有更多帖子了");
		assertEquals(54, activity.adapter.getCount());
	}

	@Test
	public void aLoggedInUserCollectsAThread() throws Exception {
		ServerRule.logIn();
		RiguandianSecondActivity activity = open(4);
		// Collecting works from the row's own button without opening the thread. The stored record
		// belongs to user 1, the logged-in account.
		row(activity, 1).findViewById(R.id.collectbutton).performClick();
		ServerRule.waitForToast("收藏成功");
		JsonObject collection = server.server.store.first("collections", "uid", "1");
		assertEquals("402", collection.get("aid").getAsString());
		assertEquals("4", collection.get("cid").getAsString());
		assertEquals("2", collection.get("type").getAsString());
	}

	@Test
	public void aThreadOpensItsDetail() throws Exception {
		RiguandianSecondActivity activity = open(4);
		ListView list = (ListView) activity.findViewById(R.id.quwenzdbtype);
		// Row 2, clicked at position 3, is thread 403. The thread is passed to the detail screen
		// as a serialized model under detailmodelriguandian.
		list.performItemClick(row(activity, 2), 3, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(RiguandianSecondDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("403", ((RiguandianSecondModel) started.getSerializableExtra("detailmodelriguandian")).getTid());
	}

	@Test
	public void aRecycledRowShowsTheDefaultAvatarWhereAThreadOrAReplyHasNone() throws Exception {
		// Removing a_mid leaves thread 404 and reply 806 without an avatar address, while every
		// other thread and reply keeps one.
		server.server.store.first("threads", "tid", "404").remove("a_mid");
		server.server.store.first("posts", "pid", "806").remove("a_mid");
		RiguandianSecondActivity activity = open(4);
		ListView list = (ListView) activity.findViewById(R.id.quwenzdbtype);
		final View recycled = row(activity, 0);
		// Row 0 is bound first and the wait lasts until both its thread avatar and its first reply
		// avatar report -1 from resourceOf, so the recycled view starts out holding loaded
		// pictures rather than the default resource.
		ServerRule.waitFor(() -> resourceOf(recycled.findViewById(R.id.thread_avatar)) == -1 && resourceOf(recycled.findViewById(R.id.thread_poster_avatar_1)) == -1);

		// thread 403's reply has no avatar, nor has thread 404
		activity.adapter.getView(2, recycled, list);
		// Row 2's preview reply and row 3's thread have no avatar, so rebinding the recycled view
		// must put the default back in each image view instead of keeping row 0's pictures.
		assertEquals(R.drawable.default_avatar, resourceOf(recycled.findViewById(R.id.thread_poster_avatar_1)));
		activity.adapter.getView(3, recycled, list);
		assertEquals(R.drawable.default_avatar, resourceOf(recycled.findViewById(R.id.thread_avatar)));
	}

	@Test
	public void aFailedRequestClosesTheDialogAndSaysSo() throws Exception {
		final RiguandianSecondActivity activity = open(4);
		// Both paths fail only after the first page has loaded normally, so the hot tab, the
		// footer, the collect button and the later reload each hit a failing request.
		server.fail("/forum/threadList");
		server.fail("/collect/addCollect");

		// the hot tab, a tap on the footer, a collect
		activity.findViewById(R.id.tabhot).performClick();
		assertSaysNetworkError(activity.progressDialog);
		View footer = footer((ListView) activity.findViewById(R.id.quwenzdbtype));
		footer.performClick();
		assertSaysNetworkError(null);
		assertEquals(View.VISIBLE, footer.findViewById(R.id.xlistview_footer_hint_textview).getVisibility());
		row(activity, 1).findViewById(R.id.collectbutton).performClick();
		assertSaysNetworkError(activity.progressDialog);

		// the reload after a new thread is sent
		activity.findViewById(R.id.sendbutton).performClick();
		// The compose screen's answer is faked as OK. That makes the list reload, and the reload
		// too must close its dialog and report the error.
		ShadowActivity.IntentForResult send = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(send.intent, Activity.RESULT_OK, new Intent());
		assertSaysNetworkError(activity.progressDialog);
	}
}
