/*
 * Tests the headline detail screen. The start helper passes a DuzixunModel holding only an id in
 * nidekstring, and the screen fetches the article from the server. It fills in title, date, read
 * count and praise count and loads the body into the WebView; open waits for the title because the
 * fetch is asynchronous. A logged-in user can praise and collect once each, second attempts are
 * refused by toast, and the stored rows are checked in the server's store. A logged-out user is
 * asked to log in for both actions, and failed getArticle or addCollect requests close the dialog
 * with the network error.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShangtoutiaoDetailActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Opens the headline as the list does, with its model in "nidekstring", without waiting for it. */
	private static ShangtoutiaoDetailActivity start(String id) {
		// Only the id is set, so everything the screen shows comes from the server's answer.
		DuzixunModel model = new DuzixunModel();
		model.setId(id);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShangtoutiaoDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("nidekstring", model);
		intent.putExtras(bundle);
		return Robolectric.buildActivity(ShangtoutiaoDetailActivity.class, intent).setup().get();
	}

	/** Opens the headline and waits for it. */
	private static ShangtoutiaoDetailActivity open(String id) throws Exception {
		final ShangtoutiaoDetailActivity activity = start(id);
		ServerRule.waitFor(() -> text(activity, R.id.shangtoutiao_item_tap_title_textview).length() > 0);
		return activity;
	}

	@Test
	public void showsTheArticleAndCountsTheReading() throws Exception {
		ShangtoutiaoDetailActivity activity = open("202");

		assertEquals("尚头条", text(activity, R.id.ming));
		assertEquals("头条：核电建设迎来新一轮高峰", text(activity, R.id.shangtoutiao_item_tap_title_textview));
		assertEquals("2014-12-06", text(activity, R.id.synopsis_item_tap_time_textview));
		assertEquals("浏览量:37", text(activity, R.id.synopsis_item_tap_readcount_textview));
		assertEquals("3", text(activity, R.id.shangtoutiao_item_tap_praise_textview));
		// The body is read back from Robolectric's record of the last loadDataWithBaseURL call;
		// trim drops the whitespace around the article text.
		String page = shadowOf((WebView) activity.findViewById(R.id.detail_webview)).getLastLoadDataWithBaseURL().data;
		assertEquals("多台机组相继开工建设。", page.trim());
	}

	@Test
	public void aLoggedInUserPraisesOnceAndCollects() throws Exception {
		ServerRule.logIn();
		ShangtoutiaoDetailActivity activity = open("201");

		activity.findViewById(R.id.shangtoutiao_item_praise_layout).performClick();
		ServerRule.waitForToast("点赞成功");
		// The first praise raises the shown count to 4; after the refused second praise the store
		// also holds 4, so the praise was counted once.
		assertEquals("4", text(activity, R.id.shangtoutiao_item_tap_praise_textview));
		activity.findViewById(R.id.shangtoutiao_item_praise_layout).performClick();
		ServerRule.waitForToast("您已经赞过了");
		assertEquals("4", server.server.store.first("articles", "id", "201").get("praise_num").getAsString());

		activity.findViewById(R.id.shangtoutiao_item_tap_collect_button).performClick();
		ServerRule.waitForToast("收藏成功");
		assertTrue(!activity.progressDialog.isShowing());
		// The collection row ties user 1 to article 201, with the cid and type the screen sent.
		JsonObject collection = server.server.store.first("collections", "uid", "1");
		assertEquals("201", collection.get("aid").getAsString());
		assertEquals("2", collection.get("cid").getAsString());
		assertEquals("1", collection.get("type").getAsString());
		activity.findViewById(R.id.shangtoutiao_item_tap_collect_button).performClick();
		ServerRule.waitForToast("您已经收藏过了");
	}

	@Test
	public void praiseAndCollectAskALoggedOutUserToLogIn() throws Exception {
		ShangtoutiaoDetailActivity activity = open("201");

		for (int button : new int[] {R.id.shangtoutiao_item_praise_layout, R.id.shangtoutiao_item_tap_collect_button}) {
			ServerRule.assertAsksToLogIn(activity, activity.findViewById(button), "需要登录才能操作");
		}
		// Neither button reached the server, so the praises and collections tables stay empty.
		assertTrue(server.server.store.table("praises").isEmpty());
		assertTrue(server.server.store.table("collections").isEmpty());
	}

	@Test
	public void failedRequestsCloseTheDialogAndSaySo() throws Exception {
		server.fail("/cates/getArticle");
		ShangtoutiaoDetailActivity activity = start("201");
		// start doesn't wait for the title, because a failed fetch never fills it.
		assertSaysNetworkError(activity.progressDialog);

		// a logged-in user's collect fails too, and says so again
		ServerRule.logIn();
		// Logging in after the screen opened is enough: the collect button reads the login state
		// when it is clicked.
		server.fail("/collect/addCollect");
		activity.findViewById(R.id.shangtoutiao_item_tap_collect_button).performClick();
		assertSaysNetworkError(activity.progressDialog);
	}
}
