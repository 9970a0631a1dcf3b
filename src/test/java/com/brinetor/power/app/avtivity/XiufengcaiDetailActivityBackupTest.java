/*
 * Checks XiufengcaiDetailActivityBackup against the in-memory server. One test loads article 501
 * with its comments and paragraphs. The other makes every request fail and walks the collect, send
 * and praise buttons. Both tests log in first and start the activity through open(), which builds
 * the launching intent from the stored article.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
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

/** No screen opens this one; it is started here as the list opens the show detail. */
@RunWith(RobolectricTestRunner.class)
public class XiufengcaiDetailActivityBackupTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void showsTheShowAndItsComments() throws Exception {
		ServerRule.logIn();
		final XiufengcaiDetailActivityBackup activity = open();
		// Comments arrive in their own request after the article, so the checks wait until both of
		// 501's comments are in the adapter.
		ServerRule.waitFor(() -> activity.commentAdapter.getCount() == 2);

		assertEquals("秀风采：运行班组的一天", text(activity, R.id.detail_title));
		// detail_praise_view is expected to hold this text, not a number.
		assertEquals("运行一值", text(activity, R.id.detail_praise_view));
		assertEquals(3, ((ListView) activity.findViewById(R.id.xiufengcai_detail_list)).getAdapter().getCount());
		// Row 0 of the comment list is the first comment the server returned for 501.
		assertEquals("照片拍得真好。", activity.comments.get(0).getContent());
	}

	@Test
	public void eachFailedRequestClosesTheDialogAndSaysSo() throws Exception {
		ServerRule.logIn();
		server.fail("/comment/getCommentList");
		server.fail("/collect/addCollect");
		server.fail("/comment/addComment");
		server.fail("/praise/incPraise");
		XiufengcaiDetailActivityBackup activity = open();
		// The comment list request made during setup fails first, so the dialog is already in its
		// error state before any click.
		assertSaysNetworkError(activity.progressDialog);
		activity.findViewById(R.id.collect_button).performClick();
		assertSaysNetworkError(activity.progressDialog);
		// Text is typed so that the send gets past any check on empty input and reaches the
		// failing request.
		activity.commentInput.setText("拍得好");
		activity.findViewById(R.id.send_button).performClick();
		assertSaysNetworkError(activity.progressDialog);
		activity.findViewById(R.id.detail_praise).performClick();
		assertSaysNetworkError(activity.progressDialog);
	}

	private XiufengcaiDetailActivityBackup open() {
		// Article 501 is read from the server's own store, so the model matches what the server
		// answers later.
		DuzixunModel model = new Gson().fromJson(server.server.store.first("articles", "id", "501"), DuzixunModel.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiufengcaiDetailActivityBackup.class);
		intent.putExtra("XIANGSHIJIE_MODELS", model);
		intent.putExtra("thepage", 1);
		intent.putExtra("fromdetail", true);
		// setup() carries the activity through create, start, resume and visible, so its first
		// request has already been sent.
		return Robolectric.buildActivity(XiufengcaiDetailActivityBackup.class, intent).setup().get();
	}

}
