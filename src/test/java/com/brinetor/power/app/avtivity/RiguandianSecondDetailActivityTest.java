/*
 * Tests the thread detail screen: the first post, replies with floor numbers in either order,
 * picture viewing, praising, replying, and loading a thread from its tid alone. open reaches
 * thread 401 from the first plate's list and waits for its 2 replies. reply reads one reply row's
 * message and send types a reply and taps the send button. Tests that need a login call logIn
 * before open.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RiguandianSecondDetailActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The first thread of the first plate, opened from its list as a user does, with its replies. */
	private static RiguandianSecondDetailActivity open() throws Exception {
		RiguandianSecondActivity threads = RiguandianSecondActivityTest.open(4);
		((ListView) threads.findViewById(R.id.quwenzdbtype)).performItemClick(RiguandianSecondActivityTest.row(threads, 0), 1, 0);
		// Row 0, clicked at position 1, is the newest thread, 401, and the intent it records opens
		// the detail screen.
		Intent intent = shadowOf(threads).getNextStartedActivity();
		final RiguandianSecondDetailActivity activity = Robolectric.buildActivity(RiguandianSecondDetailActivity.class, intent).setup().get();
		// The wait is for the 2 replies, which arrive in a separate answer after the first post is
		// shown.
		ServerRule.waitFor(() -> activity.postsAdapter.getCount() == 2);
		return activity;
	}

	private static String reply(RiguandianSecondDetailActivity activity, int position) {
		// Rows are built with neither a recycled view nor a parent, so each call reflects the
		// adapter's current order.
		return text(activity.postsAdapter.getView(position, null, null), R.id.thread_poster_message_1);
	}

	private static void send(RiguandianSecondDetailActivity activity, String reply) {
		((EditText) activity.findViewById(R.id.detailhufuetv2)).setText(reply);
		activity.findViewById(R.id.detailhuifubtn).performClick();
	}

	@Test
	public void showsTheFirstPostThenTheRepliesLatestFirstOrEarliestFirst() throws Exception {
		final RiguandianSecondDetailActivity activity = open();
		View page = activity.getWindow().getDecorView();
		assertEquals("核电站运行经验交流", text(page, R.id.riguantitleet));
		assertEquals("大家来分享一下运行中的经验吧。", text(page, R.id.detailhufuetv1));
		assertEquals("zhangwei", text(page, R.id.riguanname));
		assertEquals(View.VISIBLE, page.findViewById(R.id.ricuantip).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.detailtjinghua).getVisibility());
		assertEquals("欢迎大家补充。", reply(activity, 0));
		// With 2 replies shown latest first, the top row carries floor 2.
		assertEquals("2楼", text(activity.postsAdapter.getView(0, null, null), R.id.thread_detail_item_floor));

		// Tapping the sort label reverses the order to earliest first and changes the label. The
		// wait polls because the order arrives with a new request.
		activity.findViewById(R.id.detailssorttv).performClick();
		ServerRule.waitFor(() -> "很实用，学习了。".equals(reply(activity, 0)));
		assertEquals("正序排列", text(page, R.id.detailssorttv));

		// a picture opens the big photos at its place
		ListView pics = (ListView) activity.findViewById(R.id.detalphoto);
		// The thread has two pictures, and the one at index 1 is opened. The viewer gets that
		// index as pagenumber and every address as one comma-joined string with a leading and a
		// trailing comma.
		assertEquals(2, pics.getAdapter().getCount());
		pics.performItemClick(pics.getAdapter().getView(1, null, pics), 1, 0);
		Intent photos = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowBigPhotoActivity.class.getName(), photos.getComponent().getClassName());
		assertEquals(1, photos.getIntExtra("pagenumber", -1));
		assertEquals(",http://i.powerapp.example/files/forum1.png,http://i.powerapp.example/files/forum2.png,",
				photos.getStringExtra("filepathlist"));
	}

	@Test
	public void aLoggedInUserPraisesOnceAndHisReplyAppears() throws Exception {
		ServerRule.logIn();
		final RiguandianSecondDetailActivity activity = open();

		// The second tap is answered as already praised. The stored praise of type 2 points at
		// thread 401.
		activity.findViewById(R.id.detailstudycollect).performClick();
		ServerRule.waitForToast("点赞成功");
		activity.findViewById(R.id.detailstudycollect).performClick();
		ServerRule.waitForToast("您已经赞过了");
		assertEquals("401", server.server.store.first("praises", "type", "2").get("aid").getAsString());

		// Leading and trailing spaces are trimmed before sending. The new reply becomes floor 3 at
		// the top, the input is cleared, and the server's reply count for the thread rises from 2
		// to 3.
		send(activity, "  运行规程要常看。 ");
		ServerRule.waitFor(() -> activity.postsAdapter.getCount() == 3);
		assertEquals("运行规程要常看。", reply(activity, 0));
		assertEquals("3楼", text(activity.postsAdapter.getView(0, null, null), R.id.thread_detail_item_floor));
		assertEquals("", text(activity, R.id.detailhufuetv2));
		assertEquals("3", server.server.store.first("threads", "tid", "401").get("replies").getAsString());
	}

	@Test
	public void aLoggedOutUserIsAskedToLogInAndAnEmptyReplyIsRefused() throws Exception {
		final RiguandianSecondDetailActivity activity = open();

		// Without a login the send is refused before any dialog opens. An all-space reply is
		// refused too, and the server still holds only the thread's 2 replies.
		send(activity, "我来说两句");
		ServerRule.waitForToast("请先登录");
		assertFalse(activity.progressDialog.isShowing());

		send(activity, "   ");
		assertEquals("回帖内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.progressDialog.isShowing());
		assertEquals(2, server.server.store.where("posts", "tid", "401").size());
	}

	@Test
	public void openedByTidFromElsewhereTheThreadIsFetched() throws Exception {
		// Only fromwhere 1 and a model holding nothing but tid 402 are passed, so the screen must
		// fetch the title, the first post and the replies itself.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiguandianSecondDetailActivity.class);
		intent.putExtra("fromwhere", 1);
		intent.putExtra("detailmodelriguandian", new Gson().fromJson("{\"tid\":\"402\"}", RiguandianSecondModel.class));
		final RiguandianSecondDetailActivity activity = Robolectric.buildActivity(RiguandianSecondDetailActivity.class, intent).setup().get();
		// Thread 402 has 3 replies, and unlike thread 401 it shows its detailtjinghua view.
		ServerRule.waitFor(() -> activity.postsAdapter.getCount() == 3);
		assertEquals("关于安全文化建设的讨论", text(activity, R.id.riguantitleet));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.detailtjinghua).getVisibility());
		assertEquals("同意楼上。", reply(activity, 0));
	}
}
