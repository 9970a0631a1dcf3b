/*
 * Tests the Xiangshijie article detail screen, opened as the list opens it: Gson turns the store's
 * article row into a DuzixunModel that is passed as an intent extra. One logged-in test checks the
 * title, source, video and comments. It then posts a comment, collects the article and goes to the
 * full-screen player and back. The other test checks that a logged-out user is asked to log in for
 * both actions and that nothing reaches the store.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.xiangshijie.XiangshijieCommentModel;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XiangshijieDetailActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Opens an article as the Xiangshijie list does: its model, as the list got it, in "XIANGSHIJIE_MODELS". */
	private XiangshijieDetailActivity open(String id) throws Exception {
		// The model comes from the stored row, so the expected texts below match the server's
		// data.
		DuzixunModel model = new Gson().fromJson(server.server.store.first("articles", "id", id), DuzixunModel.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiangshijieDetailActivity.class);
		intent.putExtra("XIANGSHIJIE_MODELS", model);
		final XiangshijieDetailActivity activity = Robolectric.buildActivity(XiangshijieDetailActivity.class, intent).setup().get();
		// open returns only after the progress dialog has closed, so the page's loads are over.
		ServerRule.waitFor(() -> !activity.progressDialog.isShowing());
		return activity;
	}

	private static String comment(XiangshijieDetailActivity activity, int row) {
		// Row 0 holds the newest comment, as the posting test below shows.
		return ((XiangshijieCommentModel) activity.commentAdapter.getItem(row)).getContent();
	}

	@Test
	public void showsTheVideoAndCommentsTakesACommentAndCollects() throws Exception {
		ServerRule.logIn();
		XiangshijieDetailActivity activity = open("601");

		assertEquals("享视界：走进核电站主控室", text(activity, R.id.activity_xiangshijie_detail_title_video_textview_id));
		assertEquals("赵敏", text(activity, R.id.source_author));
		assertEquals("2014-12-02", text(activity, R.id.source_date));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.video_frame).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.cover_play_layout).getVisibility());
		// The inline VideoView is given the article's video address before any play tap.
		assertEquals("http://i.powerapp.example/files/xsj601.mp4",
				shadowOf((VideoView) activity.findViewById(R.id.videoview)).getVideoURIString());
		assertEquals(1, activity.commentAdapter.getCount());
		assertEquals("视频拍得很清楚，学到了。", comment(activity, 0));

		// an empty comment is refused before anything is sent
		activity.findViewById(R.id.send_button).performClick();
		// The empty-input check runs on the click itself, so the toast is read at once without
		// waiting.
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.comment_input)).setText("讲解很专业");
		activity.findViewById(R.id.send_button).performClick();
		ServerRule.waitForToast("评论成功");
		// The seeded comment plus the new one make two, and the new one is put first.
		ServerRule.waitFor(() -> activity.commentAdapter.getCount() == 2);
		assertEquals("讲解很专业", comment(activity, 0));
		// The input is cleared after a comment is accepted.
		assertEquals("", text(activity, R.id.comment_input));

		activity.findViewById(R.id.collect).performClick();
		ServerRule.waitForToast("收藏成功");
		// Collecting writes a row for article 601 to the store, with cid "6".
		assertEquals("6", server.server.store.first("collections", "aid", "601").get("cid").getAsString());

		// the full-screen player goes on with the same video, and back here the video goes on from where it stopped
		activity.findViewById(R.id.play_button).performClick();
		// The player is started for a result, so the position it stopped at can come back to this
		// screen.
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(HengVideoPlayActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("http://i.powerapp.example/files/xsj601.mp4", started.getStringExtra("videopath"));
		// The player's answer carries its position in milliseconds under "videoplaytime", here
		// 4000.
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("videoplaytime", 4000));
		// The prepared listener is fired by hand because Robolectric never prepares the video.
		// Firing it is what makes the screen seek to the returned position.
		shadowOf(activity.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
		// The inline video resumes at the 4000 ms that the player returned.
		assertEquals(4000, activity.videoView.getCurrentPosition());
	}

	@Test
	public void commentAndCollectAskALoggedOutUserToLogIn() throws Exception {
		XiangshijieDetailActivity activity = open("602");
		((EditText) activity.findViewById(R.id.comment_input)).setText("想看更多");

		// messages and buttons are parallel arrays: buttons[i] must ask for a log-in with
		// messages[i].
		String[] messages = {"需要登录才能评论", "需要登录才能收藏"};
		int[] buttons = {R.id.send_button, R.id.collect};
		for (int i = 0; i < 2; i++) {
			ServerRule.assertAsksToLogIn(activity, activity.findViewById(buttons[i]), messages[i]);
		}
		// The refused actions sent nothing: no comment for article 602 and no collection row at
		// all.
		assertTrue(server.server.store.where("comments", "aid", "602").isEmpty());
		assertTrue(server.server.store.table("collections").isEmpty());
	}
}
