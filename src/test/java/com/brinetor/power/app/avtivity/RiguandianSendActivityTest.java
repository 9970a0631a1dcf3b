/*
 * Tests the compose screen for a new thread. The screen is opened for a result from the thread
 * list, adds pictures through the album, requires a title and a text, posts to the create-thread
 * path and hands its result back so the list reloads. open taps the list's send button and builds
 * the screen from the recorded intent. openAlbum writes a real 300 by 200 PNG into the app's image
 * directory and picks the album entry from the add cell's dialog, leaving the pick intent for the
 * test to answer.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.util.CommonUtils;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class RiguandianSendActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The compose screen, opened from the first plate's send button as its list does. */
	private static RiguandianSendActivity open(RiguandianSecondActivity threads) {
		threads.findViewById(R.id.sendbutton).performClick();
		ShadowActivity.IntentForResult started = shadowOf(threads).getNextStartedActivityForResult();
		// The compose screen is started for a result with code 2000. Its answer is fed back to the
		// list at the end of the first test.
		assertEquals(2000, started.requestCode);
		return Robolectric.buildActivity(RiguandianSendActivity.class, started.intent).setup().get();
	}

	private static void write(RiguandianSendActivity send, String title, String content) {
		((EditText) send.findViewById(R.id.detalfbett)).setText(title);
		((EditText) send.findViewById(R.id.detalfbetv)).setText(content);
	}

	/** Taps the add cell and chooses the album; the picture file the album will answer with. */
	private static File openAlbum(RiguandianSendActivity send) throws Exception {
		// The file is placed under the app's image directory, and its parent directories are
		// created first, since external storage starts empty.
		File picked = new File(Environment.getExternalStorageDirectory(), CommonUtils.imageDirectory + "album.png");
		picked.getParentFile().mkdirs();
		// A decodable PNG is written rather than arbitrary bytes, because the screen shows the
		// picked file as an image in its grid.
		ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picked);
		GridView grid = (GridView) send.findViewById(R.id.qweasd2);
		// Cell 0 of the grid is the add cell, and item 1 of the dialog it opens is the album.
		shadowOf(ServerRule.clickForDialog(grid.getAdapter().getView(0, null, grid).findViewById(R.id.grid_image))).clickOnItem(1);
		return picked;
	}

	@Test
	public void aNewThreadWithAPickedPhotoShowsInThePlate() throws Exception {
		ServerRule.logIn();
		final RiguandianSecondActivity threads = RiguandianSecondActivityTest.open(4);
		RiguandianSendActivity send = open(threads);
		assertEquals("所在板块:运行交流", text(send, R.id.mondetype));

		// the add cell offers camera or album; the album's answer is a picture file
		File picked = openAlbum(send);
		GridView grid = (GridView) send.findViewById(R.id.qweasd2);
		Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(send).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		ListAdapter images = grid.getAdapter();
		// The grid now holds the picked picture plus the add cell, hence 2 items.
		assertEquals(2, images.getCount());

		write(send, "检修现场照片", "今天大修现场，大家看看。");
		send.findViewById(R.id.detailhuifubtn).performClick();
		// Sending is asynchronous, and the screen only finishes once the server has answered with
		// success.
		ServerRule.waitFor(send::isFinishing);
		assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
		JsonObject thread = server.server.store.first("threads", "subject", "检修现场照片");
		assertEquals("1", thread.get("fid").getAsString());
		// The fake server gives an uploaded picture a numeric file name, so only the address's
		// pattern is checked.
		String url = thread.getAsJsonArray("pics").get(0).getAsJsonObject().get("pic").getAsString();
		assertTrue(url.matches("http://i\\.powerapp\\.example/files/\\d+\\.png"));

		// the list takes the send screen's answer and shows the new thread first
		shadowOf(threads).receiveResult(send.getIntent(), Activity.RESULT_OK, shadowOf(send).getResultIntent());
		// The list reloads on that OK answer, and the new thread, being the newest, becomes row 0
		// of 5.
		ServerRule.waitFor(() -> threads.adapter.getCount() == 5);
		assertEquals("检修现场照片", text(RiguandianSecondActivityTest.row(threads, 0), R.id.thread_subject));
	}

	@Test
	public void aPhotoPickedWhileTheScreenIsRecreatedIsAdded() throws Exception {
		RiguandianSendActivity send = open(RiguandianSecondActivityTest.open(4));
		File picked = openAlbum(send);

		// the system recreates the screen while the album is open
		Bundle state = new Bundle();
		// The saved state must carry what the screen needs to add the picture after being
		// recreated. 1000 is the album's request code, delivered straight to the new instance.
		send.onSaveInstanceState(state);
		RiguandianSendActivity recreated = Robolectric.buildActivity(RiguandianSendActivity.class, send.getIntent()).setup(state).get();
		recreated.onActivityResult(1000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		GridView images = (GridView) recreated.findViewById(R.id.qweasd2);
		assertEquals(2, images.getAdapter().getCount());
	}

	@Test
	public void aThreadNeedsATitleAndAText() throws Exception {
		RiguandianSendActivity send = open(RiguandianSecondActivityTest.open(4));
		write(send, " ", "内容");
		send.findViewById(R.id.detailhuifubtn).performClick();
		assertEquals("帖子标题不能为空", ShadowToast.getTextOfLatestToast());
		write(send, "标题", "");
		send.findViewById(R.id.detailhuifubtn).performClick();
		assertEquals("帖子内容不能为空", ShadowToast.getTextOfLatestToast());
		// Five threads exist before any send, so neither refused attempt reached the server.
		assertEquals(5, server.server.store.table("threads").size());
	}

	@Test
	public void aFailedSendClosesTheDialogAndSaysSo() throws Exception {
		server.fail("/forum/createThread");
		RiguandianSendActivity send = open(RiguandianSecondActivityTest.open(4));
		write(send, "标题", "内容");
		send.findViewById(R.id.detailhuifubtn).performClick();
		assertSaysNetworkError(send.progressDialog);
		// The failed send leaves the screen open instead of finishing it.
		assertFalse(send.isFinishing());
	}
}
