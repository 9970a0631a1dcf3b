/*
 * Tests the avatar crop screen. The test writes a 400 x 300 PNG under the app's image directory,
 * starts the screen with its path as filepath and presses save, which uploads the cropped image.
 * On success the screen finishes with result code 1002, hands back the photo's path and stores a
 * new avatar address under a_mid in the nuclear preferences. Loading that address through Volley's
 * ImageLoader gives a bitmap 180 pixels wide. A non-JSON gateway answer and a logged-out user both
 * leave the screen open, with the network error or the server's refusal shown.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.BitmapCache;
import com.brinetor.power.app.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The qualifiers fix screen size and density for every test in the class, so the pixel width
 * checked later doesn't depend on Robolectric's default device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class SetUserPhotoActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** A picked photo, copied where the settings screen puts it (<external storage>/nuclear/). */
	private static File pickedPhoto() throws Exception {
		File photo = new File(Environment.getExternalStorageDirectory(), CommonUtils.imageDirectory + "picked.png");
		photo.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
		return photo;
	}

	/** Opens the crop screen as MySettingActivity does (for result 1003, the path as "filepath") and saves. */
	private static SetUserPhotoActivity cropAndSave(File photo) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetUserPhotoActivity.class);
		intent.putExtra("filepath", photo.getAbsolutePath());
		SetUserPhotoActivity crop = Robolectric.buildActivity(SetUserPhotoActivity.class, intent).setup().get();
		crop.findViewById(R.id.save).performClick();
		return crop;
	}

	@Test
	public void thePickedPhotoIsCroppedUploadedAndShown() throws Exception {
		ServerRule.logIn();
		File photo = pickedPhoto();
		final SetUserPhotoActivity crop = cropAndSave(photo);

		ServerRule.waitFor(crop::isFinishing);
		ShadowActivity shadow = shadowOf(crop);
		assertEquals(1002, shadow.getResultCode());
		// The result carries under finalpathphoto the same path the screen was given.
		assertEquals(photo.getAbsolutePath(), shadow.getResultIntent().getStringExtra("finalpathphoto"));
		SharedPreferences prefs = CommonUtils.getNuclearPreferences(crop);
		String avatar = prefs.getString("a_mid", null);
		// a_mid no longer holds the fixture's avatar1.png but the address of the new upload.
		assertNotEquals("http://i.powerapp.example/files/avatar1.png", avatar);

		// The settings screen then loads a_mid into its avatar view, as here.
		final ImageView avatarView = new ImageView(crop);
		// A new BitmapCache keeps images loaded earlier out of the check, so the bitmap comes from
		// the stored address.
		new ImageLoader(RequestQueueHolder.getRequestQueue(), new BitmapCache())
				.get(avatar, ImageLoader.getImageListener(avatarView, 0, 0));
		ServerRule.waitFor(() -> avatarView.getDrawable() instanceof BitmapDrawable);
		// The stored image is 180 pixels wide although its source was 400 x 300, so what was
		// uploaded is the cropped image.
		assertEquals(180, ((BitmapDrawable) avatarView.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void aNonJsonAnswerSaysTheUploadFailedAndTheScreenStays() throws Exception {
		ServerRule.logIn();
		// A gateway's HTML page can't be parsed as JSON, and the screen reports that as a network
		// error.
		server.answer("/up/upLoadAciton", "<html>502 Bad Gateway</html>");
		final SetUserPhotoActivity crop = cropAndSave(pickedPhoto());

		assertSaysNetworkError(crop.progressDialog);
		assertFalse(crop.isFinishing());
	}

	@Test
	public void withoutLoginTheServersRefusalShowsAndTheScreenStays() throws Exception {
		final SetUserPhotoActivity crop = cropAndSave(pickedPhoto());

		// Without logIn the server refuses the upload; the dialog closes, the refusal's message is
		// the toast and the screen stays open.
		ServerRule.waitFor(() -> !crop.progressDialog.isShowing());
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertFalse(crop.isFinishing());
	}
}
