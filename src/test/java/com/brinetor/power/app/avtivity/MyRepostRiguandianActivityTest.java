package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRepostRiguandianActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Logs in, then opens the messages as the my page does (a plain intent). */
	private static MyRepostRiguandianActivity open(final int count) throws Exception {
		ServerRule.logIn();
		final MyRepostRiguandianActivity activity = Robolectric.buildActivity(MyRepostRiguandianActivity.class).setup().get();
		ServerRule.waitFor(() -> activity.adapter.getCount() == count);
		return activity;
	}

	private static View row(MyRepostRiguandianActivity activity, int position) {
		return activity.adapter.getView(position, null, activity.listView);
	}


	@Test
	public void othersRepliesToTheUsersThreadsShowPageByPage() throws Exception {
		// lina answers zhangwei's thread 403 fourteen more times: 16 replies, pages of 7
		for (int n = 0; n < 14; n++) {
			JsonObject post = server.server.store.first("posts", "pid", "806").deepCopy();
			post.addProperty("pid", String.valueOf(3000 + n));
			post.addProperty("message", "回复" + n);
			post.addProperty("dateline", String.valueOf(1500000000 + n));
			server.server.store.table("posts").add(post);
		}
		final MyRepostRiguandianActivity activity = open(7);
		View first = row(activity, 0);
		assertEquals("回复13", text(first, R.id.thread_subject));
		assertEquals("lina", text(first, R.id.thread_author));
		assertEquals("原帖:节能小妙招分享", text(first, R.id.thread_parent_subject));

		ListAdapter rows = activity.listView.getAdapter();
		View footer = rows.getView(rows.getCount() - 1, null, activity.listView);
		footer.performClick();
		ServerRule.waitFor(() -> activity.adapter.getCount() == 14);
		// the footer is ready again for the last page
		assertEquals(View.VISIBLE, footer.findViewById(R.id.xlistview_footer_hint_textview).getVisibility());
		footer.performClick();
		ServerRule.waitFor(() -> activity.adapter.getCount() == 16);
		// the seeded replies come last, oldest last; zhangwei's own replies are not among them
		assertEquals("很实用，学习了。", text(row(activity, 14), R.id.thread_subject));
		assertEquals("原帖:节能小妙招分享", text(row(activity, 15), R.id.thread_parent_subject));
		assertEquals(View.GONE, footer.findViewById(R.id.xlistview_footer_content).getVisibility());
	}

	@Test
	public void aReplyOpensItsThreadsDetail() throws Exception {
		MyRepostRiguandianActivity activity = open(2);
		activity.listView.performItemClick(row(activity, 0), 1, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(RiguandianSecondDetailActivity.class.getName(), intent.getComponent().getClassName());

		RiguandianSecondDetailActivity detail = Robolectric.buildActivity(RiguandianSecondDetailActivity.class, intent).setup().get();
		assertEquals("核电站运行经验交流", ((TextView) detail.findViewById(R.id.riguantitleet)).getText().toString());
		assertEquals("zhangwei", ((TextView) detail.findViewById(R.id.riguanname)).getText().toString());
	}
}
