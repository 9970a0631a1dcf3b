/*
 * Tests the screen that lists other users' replies to the logged-in user's threads, against the
 * fake server that ServerRule provides. A test first seeds extra replies into the server's posts
 * table with reply. It then opens the screen through open, which logs in and blocks until the
 * adapter holds the expected row count, and drives the list footer for further pages.
 * eachRequestFails is shared by both failure tests and needs a screen whose first page has already
 * loaded, since it taps the footer of that open list before building a second instance.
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

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyRepostRiguandianActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Logs in, then opens the messages as the my page does (a plain intent). */
	private static MyRepostRiguandianActivity open(final int count) throws Exception {
		// Logging in has to come before the build, because setup runs onCreate and with it the
		// first request. The wait then polls until the asynchronous answer fills the adapter, so
		// callers pass the exact first-page size: 7 when more replies exist, 2 with only the
		// seeded ones.
		ServerRule.logIn();
		final MyRepostRiguandianActivity activity = Robolectric.buildActivity(MyRepostRiguandianActivity.class).setup().get();
		ServerRule.waitFor(() -> activity.adapter.getCount() == count);
		return activity;
	}

	private static View row(MyRepostRiguandianActivity activity, int position) {
		// No view is passed for recycling, so each call binds a fresh row from the adapter's data
		// at that position alone.
		return activity.adapter.getView(position, null, activity.listView);
	}

	/** lina answers zhangwei's thread 403 n more times, later than every seeded reply. */
	private void reply(int n) {
		for (int k = 0; k < n; k++) {
			// Each copy starts from post 806, so it keeps that post's thread and author fields,
			// and only pid, message and dateline are replaced. With n = 14 the copies get pids
			// 3000 to 3013 and messages 回复0 to 回复13, and 回复13 carries the highest dateline, which
			// is why it heads the first page.
			JsonObject post = server.server.store.first("posts", "pid", "806").deepCopy();
			post.addProperty("pid", String.valueOf(3000 + k));
			post.addProperty("message", "回复" + k);
			post.addProperty("dateline", String.valueOf(1500000000 + k));
			server.server.store.table("posts").add(post);
		}
	}

	/**
	 * The next page and then the first page of a newly opened screen, while the server answers
	 * them as a failure: the user is told, the footer is ready again and the dialog closes.
	 */
	private static void eachRequestFails(MyRepostRiguandianActivity activity) throws Exception {
		View footer = footer(activity.listView);
		// Clearing recorded toasts keeps the check below from matching a toast left over from the
		// first page's load.
		ShadowToast.reset();
		footer.performClick();
		// The footer request is checked with null. Only the first-page load of the second instance
		// is checked against its progress dialog.
		assertSaysNetworkError(null);
		// A visible hint text shows that the footer went back to its tappable state instead of
		// staying in loading.
		assertEquals(View.VISIBLE, footer.findViewById(R.id.xlistview_footer_hint_textview).getVisibility());
		// A new instance is built because the first page is requested only at setup, and the
		// running screen has already loaded it.
		MyRepostRiguandianActivity again = Robolectric.buildActivity(MyRepostRiguandianActivity.class).setup().get();
		assertSaysNetworkError(again.progressDialog);
	}

	@Test
	public void othersRepliesToTheUsersThreadsShowPageByPage() throws Exception {
		// lina answers zhangwei's thread 403 fourteen more times: 16 replies, pages of 7
		reply(14);
		// Sixteen replies in pages of 7 give 7, then 14, then 16 rows, which the waits below
		// follow one by one.
		final MyRepostRiguandianActivity activity = open(7);
		View first = row(activity, 0);
		assertEquals("回复13", text(first, R.id.thread_subject));
		assertEquals("lina", text(first, R.id.thread_author));
		assertEquals("原帖:节能小妙招分享", text(first, R.id.thread_parent_subject));

		View footer = footer(activity.listView);
		footer.performClick();
		ServerRule.waitFor(() -> activity.adapter.getCount() == 14);
		// the footer is ready again for the last page
		assertEquals(View.VISIBLE, footer.findViewById(R.id.xlistview_footer_hint_textview).getVisibility());
		footer.performClick();
		ServerRule.waitFor(() -> activity.adapter.getCount() == 16);
		// the seeded replies come last, oldest last; zhangwei's own replies are not among them
		assertEquals("很实用，学习了。", text(row(activity, 14), R.id.thread_subject));
		assertEquals("原帖:节能小妙招分享", text(row(activity, 15), R.id.thread_parent_subject));
		// After the third page, which added only 2 rows, the footer's content is hidden, so no
		// further tap is offered.
		assertEquals(View.GONE, footer.findViewById(R.id.xlistview_footer_content).getVisibility());
	}

	@Test
	public void aReplyOpensItsThreadsDetail() throws Exception {
		MyRepostRiguandianActivity activity = open(2);
		// Positions passed to performItemClick run one ahead of adapter indexes throughout these
		// tests (row 0 at 1, row 2 at 3), so the list's click handling offsets positions by one.
		activity.listView.performItemClick(row(activity, 0), 1, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(RiguandianSecondDetailActivity.class.getName(), intent.getComponent().getClassName());

		// Building the detail screen from the started intent checks that the intent alone carries
		// enough to load the right thread.
		RiguandianSecondDetailActivity detail = Robolectric.buildActivity(RiguandianSecondDetailActivity.class, intent).setup().get();
		assertEquals("核电站运行经验交流", text(detail, R.id.riguantitleet));
		assertEquals("zhangwei", text(detail, R.id.riguanname));
	}

	@Test
	public void aFailedRequestClosesTheDialogAndSaysSo() throws Exception {
		reply(14);
		MyRepostRiguandianActivity activity = open(7);
		// From here on every request to this path fails: both the footer's next page and the new
		// instance's first page.
		server.fail("/publish/myMessage");
		eachRequestFails(activity);
	}

	@Test
	public void anEmptyOrNonJsonAnswerIsAFailedRequest() throws Exception {
		reply(14);
		MyRepostRiguandianActivity activity = open(7);
		// The empty body and the HTML body are tried in turn on the same open screen, so the
		// footer must be tappable again after the first round for the second to run.
		for (String body : new String[] {"", "<html>Bad Gateway</html>"}) {
			server.answer("/publish/myMessage", body);
			eachRequestFails(activity);
		}
	}

	@Test
	public void aRecycledRowOfAReplyWithoutAnAvatarShowsTheDefault() throws Exception {
		// the later reply, 801, comes first; 806 has no avatar
		server.server.store.first("posts", "pid", "806").remove("a_mid");
		MyRepostRiguandianActivity activity = open(2);
		View view = row(activity, 0);
		final ImageView avatar = (ImageView) view.findViewById(R.id.thread_avatar);
		// The wait lasts until row 0's avatar has been replaced by a loaded picture, so the view
		// that gets recycled starts out showing something other than the default.
		ServerRule.waitFor(() -> resourceOf(avatar) != R.drawable.default_avatar);
		// Rebinding the same view to the reply without an avatar has to reset the image; otherwise
		// the previous reply's picture would stay in place.
		activity.adapter.getView(1, view, activity.listView);
		assertEquals(R.drawable.default_avatar, resourceOf(avatar));
	}
}
