/*
 * Tests the multi-photo posting flow for shows. A logged-in user's category screen offers a
 * posting button whose dialog starts a gallery pick; the category id and the picked file go to the
 * posting screen as extras. On that screen rows can be added, captioned, given photos or deleted.
 * On submit every photo is uploaded and the show is created, so the server's articles table gains
 * one entry whose upload_content holds the main intro and then one caption per row. Pickers are
 * answered by hand with receiveResult and the main looper is idled after each, so posted UI work
 * runs before the next check. Other tests cover login, title length, row deletion, a cancelled
 * camera and failing upload or create requests.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.xiufengcai.XiufengcaiModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SendXiufengcaiActivityNewTest {

	/**
	 * A fresh rule per test; its store is read after submit to check what the show saved and to
	 * count category 51's articles.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/** A photo in the phone's gallery, as the picker hands it back: a file:// address. */
	private static Intent picked(String name) throws Exception {
		// Each call writes a new 64 x 48 PNG under DCIM with the given name, so every row gets its
		// own file.
		File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
		photo.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
		// Only the data Uri is set, which is all a gallery pick hands back.
		return new Intent().setData(Uri.fromFile(photo));
	}

	/** Opens a category's shows as the categories screen does. */
	private XiufengcaiSecondActivity openCategory(String id) throws Exception {
		// The model is built from the server's own categories row, so the extra carries the same
		// fields the categories screen would pass.
		XiufengcaiModel category = new Gson().fromJson(server.server.store.first("categories", "id", id), XiufengcaiModel.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiufengcaiSecondActivity.class);
		intent.putExtra("MODEL_STRING", category);
		final XiufengcaiSecondActivity shows = Robolectric.buildActivity(XiufengcaiSecondActivity.class, intent).setup().get();
		// The shows list loads asynchronously; at least one row means the first request has
		// completed.
		ServerRule.waitFor(() -> shows.articleAdapter.getCount() > 0);
		return shows;
	}

	/** Picks the dialog's second item, "从手机相册选择", and answers the picker with a photo. */
	private static void pickFromGallery(Activity activity, String photo) throws Exception {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 is checked to be the gallery entry before it is clicked, so a reordered dialog
		// fails here and not later.
		assertEquals("从手机相册选择", dialog.getListView().getAdapter().getItem(1));
		shadowOf(dialog).clickOnItem(1);
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		// 1000 is the request code of the gallery entry, on the category screen and the posting
		// screen alike.
		assertEquals(1000, request.requestCode);
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked(photo));
		// Idling the main looper runs whatever the result handling posted before the caller goes
		// on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the posting screen on category 51 with a photo. */
	private static SendXiufengcaiActivityNew start() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendXiufengcaiActivityNew.class);
		// The freshly written main.png is passed as a plain file path, not a Uri.
		intent.putExtra("filepath", picked("main.png").getData().getPath());
		intent.putExtra("cidstring", "51");
		// No login happens here, so callers that submit log in first.
		return Robolectric.buildActivity(SendXiufengcaiActivityNew.class, intent).setup().get();
	}

	/** Opens the posting screen on category 51 with a photo, fills in a title and an intro and submits. */
	private static SendXiufengcaiActivityNew submitted() throws Exception {
		SendXiufengcaiActivityNew send = start();
		((EditText) send.findViewById(R.id.title_edit)).setText("夜班巡检");
		((EditText) send.findViewById(R.id.intro_edit)).setText("凌晨两点的厂房。");
		send.findViewById(R.id.submit).performClick();
		return send;
	}

	/**
	 * getChildAt counts the list's current child views, so n is a row index only while every row
	 * is on screen, as holds for these few rows.
	 */
	private static View row(SendXiufengcaiActivityNew activity, int n) {
		return ((ListView) activity.findViewById(R.id.pic_list)).getChildAt(n);
	}

	@Test
	public void aShowWithSeveralPhotosIsPostedAndShowsInItsCategory() throws Exception {
		ServerRule.logIn();
		XiufengcaiSecondActivity shows = openCategory("52");
		View post = shows.findViewById(R.id.custom_actionbar_submit);
		// Once logged in, the category screen shows its posting button.
		assertEquals(View.VISIBLE, post.getVisibility());
		post.performClick();
		// The posting button opens the photo dialog; answering the gallery pick starts the posting
		// screen.
		pickFromGallery(shows, "main.png");

		Intent started = shadowOf(shows).getNextStartedActivityForResult().intent;
		// The posting screen is opened for the category that was showing, 52 here, not the 51 that
		// the start helper uses.
		assertEquals("52", started.getStringExtra("cidstring"));
		final SendXiufengcaiActivityNew send = Robolectric.buildActivity(SendXiufengcaiActivityNew.class, started).setup().get();
		// The posting screen's title is category 52's name.
		assertEquals("技能比武", text(send, R.id.title));
		((EditText) send.findViewById(R.id.title_edit)).setText("焊接比武决赛");
		((EditText) send.findViewById(R.id.intro_edit)).setText("十名焊工同场竞技。");
		// Each pass adds a row, idles so the list lays it out, captions it and gives it its own
		// photo, extra0.png and then extra1.png.
		for (int n = 0; n < 2; n++) {
			send.findViewById(R.id.add_pic).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			((EditText) row(send, n).findViewById(R.id.item_intro_edit)).setText("第" + (n + 1) + "组选手");
			row(send, n).findViewById(R.id.item_photo).performClick();
			pickFromGallery(send, "extra" + n + ".png");
		}
		// picModels holds each row's local file; the second row's entry points at an existing
		// file, so its pick reached the model.
		assertTrue(new File(send.picModels.get(1).getPic()).exists());

		send.findViewById(R.id.submit).performClick();
		ServerRule.waitFor(send::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

		// back on the list, which loads again
		shadowOf(shows).receiveResult(started, Activity.RESULT_OK, null);
		// After RESULT_OK is handed back, the category screen reloads, and the new show now leads
		// a list of 2.
		ServerRule.waitFor(() -> shows.articleAdapter.getCount() == 2);
		assertEquals("焊接比武决赛", ((com.brinetor.power.app.model.dizuxun.DuzixunModel) shows.articleAdapter.getItem(0)).getName());

		// The show is found by its title, with the logged-in user as author.
		JsonObject show = server.server.store.first("articles", "name", "焊接比武决赛");
		assertEquals("52", show.get("cid").getAsString());
		assertEquals("张伟", show.get("author").getAsString());
		JsonArray photos = show.getAsJsonArray("upload_content");
		// Three photos: the main one with the show's intro, then one per added row with its
		// caption, in row order.
		assertEquals(3, photos.size());
		assertEquals("十名焊工同场竞技。", photos.get(0).getAsJsonObject().get("content").getAsString());
		assertEquals("第1组选手", photos.get(1).getAsJsonObject().get("content").getAsString());
		assertEquals("第2组选手", photos.get(2).getAsJsonObject().get("content").getAsString());
		for (int n = 0; n < 3; n++) {
			String pic = photos.get(n).getAsJsonObject().get("pic").getAsString();
			// Every pic is a server address under files/, so each local photo was uploaded before
			// the show was stored.
			assertTrue(pic, pic.startsWith("http://i.powerapp.example/files/"));
		}
		// The show's thumb is the first photo's uploaded address.
		assertEquals(photos.get(0).getAsJsonObject().get("pic").getAsString(), show.get("thumb").getAsString());
	}

	@Test
	public void aLoggedOutUserIsAskedToLogInBeforePosting() throws Exception {
		XiufengcaiSecondActivity shows = openCategory("51");
		// Without logIn, the posting button asks the user to log in, with this message.
		ServerRule.assertAsksToLogIn(shows, shows.findViewById(R.id.custom_actionbar_submit), "需要登录才能操作");
	}

	@Test
	public void aTitleLongerThanFifteenIsRefused() throws Exception {
		ServerRule.logIn();
		SendXiufengcaiActivityNew send = start();
		((EditText) send.findViewById(R.id.title_edit)).setText("这是一个超过了十五个字的秀风采标题呀");
		((EditText) send.findViewById(R.id.intro_edit)).setText("简介");
		send.findViewById(R.id.submit).performClick();
		assertEquals("标题不能超过15个字", ShadowToast.getTextOfLatestToast());
		// Category 51 still holds 2 articles, so the overlong title sent nothing.
		assertEquals(2, server.server.store.where("articles", "cid", "51").size());
	}

	@Test
	public void aDeletedRowLeavesTheCaptionsTypedInTheOthers() throws Exception {
		// No login is needed, since nothing is submitted.
		SendXiufengcaiActivityNew send = start();
		for (int n = 0; n < 3; n++) {
			send.findViewById(R.id.add_pic).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (int n = 0; n < 3; n++) {
			((EditText) row(send, n).findViewById(R.id.item_intro_edit)).setText("第" + (n + 1) + "组选手");
		}
		// Deleting row 0 moves the other rows up, and row 1 then holds the third caption, so each
		// caption stays with its row and not with a list position.
		row(send, 0).findViewById(R.id.delete).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("第3组选手", text(row(send, 1), R.id.item_intro_edit));
	}

	@Test
	public void aCancelledCameraOpensNoPostingScreen() throws Exception {
		ServerRule.logIn();
		XiufengcaiSecondActivity shows = openCategory("51");
		// The camera can't be started here (its file address goes through the media store), so the
		// screen gets its answer directly, with the file that the dialog's "拍照" sets.
		shows.cameraFile = new File(Environment.getExternalStorageDirectory(), "nuclear/camera.png");
		// 1001 is the camera entry's request code; with RESULT_CANCELED no posting screen starts,
		// even though cameraFile is set.
		shows.onActivityResult(1001, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(shows).getNextStartedActivityForResult());
	}

	@Test
	public void aRefusedPhotoUploadPostsNothing() throws Exception {
		ServerRule.logIn();
		// The upload answers with s 0 and a message, a refusal in the app's JSON form rather than
		// a failed connection.
		server.answer("/up/upLoadAciton", "{\"s\":0,\"m\":\"上传失败\"}");
		SendXiufengcaiActivityNew send = submitted();
		// The refusal shows the send-failed toast and closes the progress dialog, and category 51
		// still holds its 2 articles.
		ServerRule.waitForToast("发送失败，请稍后再试");
		assertFalse(send.progressDialog.isShowing());
		assertEquals(2, server.server.store.where("articles", "cid", "51").size());
	}

	@Test
	public void aFailedOrEmptyPostAnswerClosesTheDialogAndSaysSo() throws Exception {
		ServerRule.logIn();
		// A failed request and an empty body from createShow both end in the network error; each
		// check runs on a new screen from submitted.
		server.fail("/cates/createShow");
		assertSaysNetworkError(submitted().progressDialog);
		server.answer("/cates/createShow", "");
		assertSaysNetworkError(submitted().progressDialog);
	}
}
