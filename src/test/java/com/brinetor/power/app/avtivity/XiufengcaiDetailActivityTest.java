/*
 * Exercises XiufengcaiDetailActivity end to end against the in-memory content server. start()
 * builds the intent a category list sends and runs setup; open() also polls until the dialog is
 * gone and the title is filled; comment() renders one adapter row to read its text. Tests reshape
 * the article in the server's store before opening it (next_id, markup, extra comments) or swap an
 * endpoint's answer with fail or answer. They then assert on views, started intents, toasts and
 * the store itself. Both logged-in and logged-out paths are covered, including the refusal of
 * actions that need an account.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.view.GestureLinearLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XiufengcaiDetailActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Opens a show as its category's list does: the list's model, the category name, "fromdetail". */
	private XiufengcaiDetailActivity start(String id) {
		DuzixunModel model = new Gson().fromJson(server.server.store.first("articles", "id", id), DuzixunModel.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiufengcaiDetailActivity.class);
		intent.putExtra("MAIN_TITLE_STRING", "班组风采");
		intent.putExtra("XIANGSHIJIE_MODELS", model);
		intent.putExtra("thepage", 1);
		intent.putExtra("fromdetail", true);
		return Robolectric.buildActivity(XiufengcaiDetailActivity.class, intent).setup().get();
	}

	/** Opens a show and waits for it. */
	private XiufengcaiDetailActivity open(String id) throws Exception {
		final XiufengcaiDetailActivity activity = start(id);
		// Both conditions are needed: the dialog also closes on a failure, and an empty title
		// means the article answer has not been shown yet.
		ServerRule.waitFor(() -> !activity.progressDialog.isShowing() && text(activity, R.id.xiufengcai_title).length() > 0);
		return activity;
	}

	private static String comment(XiufengcaiDetailActivity activity, int row) {
		// Builds a fresh row with no recycled view and no parent, so the text read is what the
		// adapter gives for that position.
		View view = activity.commentAdapter.getView(row, null, null);
		return text(view, R.id.xiangshijie_comment_content);
	}

	@Test
	public void showsPhotosCommentsAndTakesCommentPraiseAndCollect() throws Exception {
		ServerRule.logIn();
		final XiufengcaiDetailActivity activity = open("501");
		// open() waits only for the article; comments come in a separate request, so a second wait
		// is needed before counting them.
		ServerRule.waitFor(() -> activity.commentAdapter.getCount() == 2);

		assertEquals("班组风采", text(activity, R.id.function_title));
		assertEquals("秀风采：运行班组的一天", text(activity, R.id.xiufengcai_title));
		// getArticle on the server adds one to read_num on every fetch, so this count already
		// includes this test's own reading.
		assertEquals("浏览量:37", text(activity, R.id.readcount));
		assertEquals("3", text(activity, R.id.zan_count));
		// moreItems holds the paragraphs of 501, three of them, each with a photo.
		assertEquals(3, activity.moreItems.size());
		assertEquals("主控室里，操纵员监视机组参数。", activity.moreItems.get(1).getContent());
		assertEquals("照片拍得真好。", comment(activity, 0));

		// the second photo opens the photo pager on it (row 0 of the list is its header)
		ListView list = (ListView) activity.findViewById(R.id.detail_list);
		// Position 2 minus the header row gives paragraph index 1, which the pager must receive as
		// pagenumber.
		list.performItemClick(null, 2, 0);
		Intent pager = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowBigPhotoActivity.class.getName(), pager.getComponent().getClassName());
		assertEquals(1, pager.getIntExtra("pagenumber", -1));
		String files = "http://i.powerapp.example/files/";
		// Each of the three photo URLs is followed by a comma, the last one as well.
		assertEquals("h" + files + "show1.png," + files + "show2.png," + files + "show3.png,", pager.getStringExtra("filepathlist"));

		((EditText) activity.findViewById(R.id.xiufengcai_comment_input)).setText("为你们点赞！");
		activity.findViewById(R.id.xiufengcai_send_button).performClick();
		// The new comment makes a third row and sits at position 0, so the list is expected newest
		// first.
		ServerRule.waitFor(() -> activity.commentAdapter.getCount() == 3);
		assertEquals("为你们点赞！", comment(activity, 0));
		// The input must be cleared after a successful send.
		assertEquals("", text(activity, R.id.xiufengcai_comment_input));

		activity.findViewById(R.id.detail_zan_layout).performClick();
		ServerRule.waitForToast("点赞成功");
		// The displayed praise count goes from 3 to 4 once the success toast has shown.
		assertEquals("4", text(activity, R.id.zan_count));

		// Despite its name, this view is the collect action, as the collections row checked below
		// proves.
		activity.findViewById(R.id.xiufengcai_comment_send).performClick();
		ServerRule.waitForToast("收藏成功");
		JsonObject collection = server.server.store.first("collections", "uid", "1");
		assertEquals("501", collection.get("aid").getAsString());
		// cid 5 is the shows' category, which the collection takes from the article.
		assertEquals("5", collection.get("cid").getAsString());
	}

	@Test
	public void showsTheFirstPageOfManyComments() throws Exception {
		// Adds 75 copies of a comment of 502, each with its own id and text and a created_time one
		// second after the last, so n = 74 is the newest.
		for (int n = 0; n < 75; n++) {
			JsonObject comment = server.server.store.first("comments", "aid", "502").deepCopy();
			comment.addProperty("id", String.valueOf(5000 + n));
			comment.addProperty("content", "第" + n + "条评论");
			comment.addProperty("created_time", String.valueOf(1418000000 + n));
			server.server.store.table("comments").add(comment);
		}
		ServerRule.logIn();
		final XiufengcaiDetailActivity activity = open("502");
		ServerRule.waitFor(() -> activity.commentAdapter.getCount() > 0);

		// Only the first page is shown: 70 rows although the store holds at least 76, and the
		// newest leads.
		assertEquals(70, activity.commentAdapter.getCount());
		assertEquals("第74条评论", comment(activity, 0));
	}

	@Test
	public void aLoggedOutUserIsAskedToLogInAndSeesNoComments() throws Exception {
		// Without logIn the article still opens, but no comments are listed.
		XiufengcaiDetailActivity activity = open("501");
		assertEquals(0, activity.commentAdapter.getCount());

		((EditText) activity.findViewById(R.id.xiufengcai_comment_input)).setText("好");
		// The comment text is filled in so that the send button is refused for lack of login, not
		// for empty input; each button must ask for login.
		for (int button : new int[] {R.id.detail_zan_layout, R.id.xiufengcai_comment_send, R.id.xiufengcai_send_button}) {
			ServerRule.assertAsksToLogIn(activity, activity.findViewById(button), "需要登录才能操作");
		}
		// The store proves nothing was sent: no praise or collection rows, and still the four
		// comments it began with.
		assertTrue(server.server.store.table("praises").isEmpty());
		assertTrue(server.server.store.table("collections").isEmpty());
		assertEquals(4, server.server.store.table("comments").size());
	}

	@Test
	public void anEmptyCommentIsRefused() throws Exception {
		ServerRule.logIn();
		XiufengcaiDetailActivity activity = open("501");
		((EditText) activity.findViewById(R.id.xiufengcai_comment_input)).setText("   ");
		// Input of spaces only counts as empty, so the send is refused with a toast before any
		// request.
		activity.findViewById(R.id.xiufengcai_send_button).performClick();
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aVideoShowPlaysFullScreenAndItsTextOpensNoPhotos() throws Exception {
		XiufengcaiDetailActivity activity = open("503");
		// Article 503 is a video show: the video frame and its preview image must both be visible.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.framelayout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_image).getVisibility());

		activity.findViewById(R.id.video_play_button).performClick();
		Intent player = shadowOf(activity).getNextStartedActivity();
		assertEquals(HengVideoPlayActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("http://i.powerapp.example/files/show_meeting.mp4", player.getStringExtra("videopath"));

		// its one paragraph has no photo: a tap opens no photo pager
		((ListView) activity.findViewById(R.id.detail_list)).performItemClick(null, 1, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aLeftFlingOnAGestureLayoutOpensTheNextShow() throws Exception {
		// Sets next_id on 501's stored row before the fetch, so a fling has a show to move to.
		server.server.store.first("articles", "id", "501").addProperty("next_id", 503);
		final XiufengcaiDetailActivity activity = open("501");
		// The gesture layout is built by hand, tied to the activity and laid out at 400 by 400 so
		// that the swipe has real bounds to cross.
		GestureLinearLayout layout = new GestureLinearLayout(activity, null);
		layout.setActivity(activity);
		FrameLayout parent = new FrameLayout(activity);
		parent.addView(layout, 400, 400);
		parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		parent.layout(0, 0, 400, 400);

		// Swipes left over 80% of the width with the helper from ShowBigPhotoActivityTest; success
		// shows as 503's title replacing 501's.
		ShowBigPhotoActivityTest.swipeLeft(parent, 0.8f);
		ServerRule.waitFor(() -> text(activity, R.id.xiufengcai_title).equals("秀风采：班组安全早会"));
	}

	@Test
	public void aParagraphShowsItsTextWithoutMarkup() throws Exception {
		// Puts bold tags and an &amp; entity into 502's second paragraph; the row must show plain
		// text with the entity turned into &.
		server.server.store.first("articles", "id", "502").getAsJsonArray("upload_content").get(1).getAsJsonObject()
				.addProperty("content", "评委<b>现场</b>打分&amp;点评。");
		XiufengcaiDetailActivity activity = open("502");
		ListView list = (ListView) activity.findViewById(R.id.detail_list);
		// Adapter position 2 is that second paragraph, one past the header at 0.
		assertEquals("评委现场打分&点评。", text(list.getAdapter().getView(2, null, list), R.id.xiufengcai_detail_item_desc));
	}

	@Test
	public void failedOrEmptyAnswersCloseTheDialogAndSaySo() throws Exception {
		ServerRule.logIn();
		XiufengcaiDetailActivity activity = open("501");
		((EditText) activity.findViewById(R.id.xiufengcai_comment_input)).setText("为你们点赞！");
		// Buttons and paths pair by index: send with addComment, the praise layout with incPraise,
		// the collect button with addCollect.
		int[] buttons = {R.id.xiufengcai_send_button, R.id.detail_zan_layout, R.id.xiufengcai_comment_send};
		String[] paths = {"/comment/addComment", "/praise/incPraise", "/collect/addCollect"};
		for (int n = 0; n < buttons.length; n++) {
			// Each action is tried twice, once with a failed request and once with an empty body,
			// and both must end in the network-error state.
			server.fail(paths[n]);
			activity.findViewById(buttons[n]).performClick();
			assertSaysNetworkError(activity.progressDialog);
			server.answer(paths[n], "");
			activity.findViewById(buttons[n]).performClick();
			assertSaysNetworkError(activity.progressDialog);
		}
		// A body that is not JSON must also count as a failed answer.
		server.answer("/collect/addCollect", "Bad Gateway");
		activity.findViewById(R.id.xiufengcai_comment_send).performClick();
		assertSaysNetworkError(activity.progressDialog);

		// The two loads sent while the activity starts are checked the same way, each on a freshly
		// started activity.
		for (String path : new String[] {"/comment/getCommentList", "/cates/getArticle"}) {
			server.fail(path);
			assertSaysNetworkError(start("501").progressDialog);
			server.answer(path, "");
			assertSaysNetworkError(start("501").progressDialog);
		}
	}
}
