/*
 * Tests the one-photo posting screen against the rule's server. The submitted helper writes a 64 x
 * 48 PNG under nuclear/ and starts the screen with its absolute path and category 51. It then
 * fills in a title and an intro and presses submit. The first test follows a successful post into
 * the articles table, whose first upload_content row carries the intro and an uploaded address.
 * The second test makes createShow fail, then answer empty, then makes the upload fail, and each
 * time checks that the dialog closes with the network error.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The one-photo posting screen; no screen opens it, so it is started with the extras the newer one takes. */
@RunWith(RobolectricTestRunner.class)
public class SendXiufengcaiActivityTest {

	/**
	 * A fresh rule per test; its store is read to find the posted show by title.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/** Opens the screen on category 51 with a photo, fills in a title and an intro and submits. */
	private static SendXiufengcaiActivity submitted() throws Exception {
		// The photo is written under nuclear/, and the screen gets its absolute path as filepath.
		File photo = new File(Environment.getExternalStorageDirectory(), "nuclear/picked.png");
		photo.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendXiufengcaiActivity.class);
		intent.putExtra("filepath", photo.getAbsolutePath());
		intent.putExtra("cidstring", "51");
		final SendXiufengcaiActivity send = Robolectric.buildActivity(SendXiufengcaiActivity.class, intent).setup().get();
		((EditText) send.findViewById(R.id.title_edit)).setText("夜班巡检");
		((EditText) send.findViewById(R.id.intro_edit)).setText("凌晨两点的厂房。");
		send.findViewById(R.id.submit).performClick();
		return send;
	}

	@Test
	public void aShowWithOnePhotoIsPosted() throws Exception {
		ServerRule.logIn();
		final SendXiufengcaiActivity send = submitted();
		ServerRule.waitFor(send::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		// The show is found by its title, and the first upload_content row is its one photo.
		JsonObject photoRow = server.server.store.first("articles", "name", "夜班巡检").getAsJsonArray("upload_content").get(0).getAsJsonObject();
		assertEquals("凌晨两点的厂房。", photoRow.get("content").getAsString());
		assertTrue(photoRow.get("pic").getAsString().startsWith("http://i.powerapp.example/files/"));
	}

	@Test
	public void aFailedOrEmptyAnswerClosesTheDialogAndSaysSo() throws Exception {
		ServerRule.logIn();
		server.fail("/cates/createShow");
		assertSaysNetworkError(submitted().progressDialog);
		server.answer("/cates/createShow", "");
		assertSaysNetworkError(submitted().progressDialog);
		// A failing upload ends in the same network error as a failing or empty create.
		server.fail("/up/upLoadAciton");
		assertSaysNetworkError(submitted().progressDialog);
	}
}
