/*
 * Exercises the article detail screen. start builds it the way the list opens it, with a model
 * that carries only an id. open also waits until the title has come back from the fake server. The
 * tests check the fields and web body shown, a single praise and a collect by a logged-in user,
 * and the login prompt with untouched tables for a logged-out user. They also check that a failed
 * article or collect request closes the progress dialog with a network error.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DuzixunDetailActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Opens the article as the news list does, with its model in "nidekstring", without waiting for it. */
	private static DuzixunDetailActivity start(String id) {
		// Only the id is set, so every other field the screen shows must come from the server's
		// answer. The assertions below therefore check loaded data, not data passed in.
		DuzixunModel model = new DuzixunModel();
		model.setId(id);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DuzixunDetailActivity.class);
		intent.putExtra("nidekstring", model);
		return Robolectric.buildActivity(DuzixunDetailActivity.class, intent).setup().get();
	}

	/** Opens the article and waits for it. */
	private static DuzixunDetailActivity open(String id) throws Exception {
		final DuzixunDetailActivity activity = start(id);
		// The title view starts empty, so a non-empty title signals that the article request has
		// finished and the views are filled.
		ServerRule.waitFor(() -> text(activity, R.id.article_title_value).length() > 0);
		return activity;
	}

	@Test
	public void showsTheArticleAndCountsTheReading() throws Exception {
		DuzixunDetailActivity activity = open("102");

		assertEquals("三代核电技术示范工程进展顺利", text(activity, R.id.article_title_value));
		assertEquals("刘洋", text(activity, R.id.article_author_value));
		assertEquals("示范工程主体结构封顶，设备安装进入高峰期。", text(activity, R.id.brief_text));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.brief_layout).getVisibility());
		assertEquals("浏览量:128", text(activity, R.id.article_read_num));
		assertEquals("11", text(activity, R.id.praise_num));
		// The body reaches the WebView through loadDataWithBaseURL. The shadow records the last
		// data, so the test can search the page for a sentence of the body.
		String page = shadowOf((WebView) activity.findViewById(R.id.duzixun_webview)).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("示范工程核岛主体结构顺利封顶。"));
	}

	@Test
	public void aLoggedInUserPraisesOnceAndCollects() throws Exception {
		ServerRule.logIn();
		DuzixunDetailActivity activity = open("101");

		activity.findViewById(R.id.praise_button).performClick();
		ServerRule.waitForToast("点赞成功");
		assertEquals("11", text(activity, R.id.praise_num));
		// The second tap is refused with its own message, and the stored count stays at 11, so a
		// repeated praise is not counted again on the server.
		activity.findViewById(R.id.praise_button).performClick();
		ServerRule.waitForToast("您已经赞过了");
		assertEquals("11", server.server.store.first("articles", "id", "101").get("praise_num").getAsString());

		activity.findViewById(R.id.collect_button).performClick();
		ServerRule.waitForToast("收藏成功");
		// The collection row is stored under the logged-in user's uid 1, with the article id as
		// aid.
		assertEquals("101", server.server.store.first("collections", "uid", "1").get("aid").getAsString());
	}

	@Test
	public void praiseAndCollectAskALoggedOutUserToLogIn() throws Exception {
		DuzixunDetailActivity activity = open("101");

		for (int button : new int[] {R.id.praise_button, R.id.collect_button}) {
			ServerRule.assertAsksToLogIn(activity, activity.findViewById(button), "需要登录才能操作");
		}
		// Both tables being empty after the prompts shows that neither tap reached the server.
		assertTrue(server.server.store.table("praises").isEmpty());
		assertTrue(server.server.store.table("collections").isEmpty());
	}

	@Test
	public void aFailedArticleOrCollectClosesTheDialogAndSaysSo() throws Exception {
		ServerRule.logIn();
		// Both requests fail from the start. start is used instead of open because open's wait for
		// a non-empty title would never be met.
		server.fail("/cates/getArticle");
		server.fail("/collect/addCollect");
		DuzixunDetailActivity activity = start("101");
		assertSaysNetworkError(activity.progressDialog);
		activity.findViewById(R.id.collect_button).performClick();
		assertSaysNetworkError(activity.progressDialog);
	}
}
