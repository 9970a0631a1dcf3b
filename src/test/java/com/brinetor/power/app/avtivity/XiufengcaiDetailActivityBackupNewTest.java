/*
 * Drives XiufengcaiDetailActivityBackupNew under Robolectric against the ServerRule's content
 * server. Each test may log in and may rewire an endpoint with answer or fail. It then opens
 * article 502 through open() and polls with waitFor until the asynchronous loads have landed,
 * before asserting on the activity's fields and views. JUnit builds a new test instance, and so a
 * new ServerRule, for every test method.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** No screen opens this one; it is started here as the grid opens the show detail (thepage = position + 1). */
@RunWith(RobolectricTestRunner.class)
public class XiufengcaiDetailActivityBackupNewTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void showsTheShowAndItsCommentsAndStaysOnItWithNothingToPage() throws Exception {
		ServerRule.logIn();
		final XiufengcaiDetailActivityBackupNew activity = open();
		// The wait ends once exactly one comment has arrived, the count this test expects for
		// article 502; checking earlier would race the comment request.
		ServerRule.waitFor(() -> activity.commentAdapter.getCount() == 1);

		assertEquals("秀风采：检修能手技能比武", activity.titleView.getText().toString());
		assertEquals("3", activity.praiseCountView.getText().toString());
		// two paragraphs and the footer
		assertEquals(3, ((ListView) activity.findViewById(R.id.detail_list)).getAdapter().getCount());
		assertEquals("比武现场气氛热烈。", activity.comments.get(0).getContent());

		// no list of shows to page through: a swipe back leaves the show as it is
		activity.toPreviousPage();
		// Runs the main looper 300 ms ahead so that any delayed page change posted by
		// toPreviousPage has run before the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// Both the model id and the title on screen must still be those of 502, which shows that
		// nothing was loaded in its place.
		assertEquals("502", activity.model.getId());
		assertEquals("秀风采：检修能手技能比武", text(activity, R.id.xiufengcai_detail_title));
	}

	@Test
	public void anAnswerWithoutACommentListShowsNoComments() throws Exception {
		ServerRule.logIn();
		// A body with s and m but no comment data; the activity must treat it as an empty list
		// rather than fail.
		server.answer("/comment/getCommentList", "{\"s\":1,\"m\":\"\"}");
		final XiufengcaiDetailActivityBackupNew activity = open();
		// Waits on the dialog rather than the adapter, since with no comments the adapter count
		// never changes.
		ServerRule.waitFor(() -> !activity.progressDialog.isShowing());
		assertEquals(0, activity.commentAdapter.getCount());
	}

	@Test
	public void eachFailedRequestClosesTheDialogAndSaysSo() throws Exception {
		ServerRule.logIn();
		// Every request this screen can send fails, so each action below must end in the
		// network-error state.
		server.fail("/comment/getCommentList");
		server.fail("/collect/addCollect");
		server.fail("/comment/addComment");
		server.fail("/praise/incPraise");
		XiufengcaiDetailActivityBackupNew activity = open();
		View footer = activity.collectButton.getRootView();
		// The first error comes from the comment list request that open() starts.
		assertSaysNetworkError(activity.progressDialog);
		footer.findViewById(R.id.detailfooter_collect_add).performClick();
		assertSaysNetworkError(activity.progressDialog);
		// Text is typed first so that the failure tested is the request's, not a refusal of empty
		// input.
		activity.commentInput.setText("比得好");
		footer.findViewById(R.id.detailfooter_submit_comment).performClick();
		assertSaysNetworkError(activity.progressDialog);
		footer.findViewById(R.id.praisecontainer).performClick();
		assertSaysNetworkError(activity.progressDialog);
	}

	private XiufengcaiDetailActivityBackupNew open() {
		// Reads article 502 straight from the server's store and turns it into the DuzixunModel
		// that a launching screen would pass.
		DuzixunModel model = new Gson().fromJson(server.server.store.first("articles", "id", "502"), DuzixunModel.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiufengcaiDetailActivityBackupNew.class);
		intent.putExtra("MAIN_TITLE_STRING", "技能比武");
		intent.putExtra("XIANGSHIJIE_MODELS", model);
		// With thepage = position + 1, the value 2 stands for the second cell of the grid.
		intent.putExtra("thepage", 2);
		intent.putExtra("fromdetail", true);
		// setup() runs create, start, resume and visible, so the first request is already under
		// way when this returns.
		return Robolectric.buildActivity(XiufengcaiDetailActivityBackupNew.class, intent).setup().get();
	}

}
