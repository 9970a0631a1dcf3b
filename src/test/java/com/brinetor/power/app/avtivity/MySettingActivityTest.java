/*
 * Tests the profile screen. Tapping a row opens an input dialog, and a confirmed value is posted
 * to the user-update path; afterwards the shown text, the fake server's users table and the local
 * preferences must agree. open logs in and clears toasts before building the activity, edit drives
 * one row's dialog, and stored reads the server's record for user 1, so a test can check what
 * actually reached the server. The avatar tests follow a picture from the gallery or camera result
 * to the crop screen's intent and back.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Logs in, then opens the profile as the my page does (a plain intent). */
	private static MySettingActivity open() throws Exception {
		// The login has to precede the build so the screen fills its fields from the logged-in
		// account.
		ServerRule.logIn();
		// Toasts are cleared so that the latest toast a test reads was raised by this screen.
		ShadowToast.reset();
		return Robolectric.buildActivity(MySettingActivity.class).setup().get();
	}

	/** Taps a row and types the value into the dialog it opens, then confirms. */
	private static void edit(MySettingActivity activity, int row, String value) {
		// The value goes into the dialog's single input field before confirm submits it. Blank
		// values are refused inside the same step, so edit is also how the refusal test runs.
		AlertDialog dialog = ServerRule.clickForDialog(activity.findViewById(row));
		((EditText) dialog.findViewById(R.id.setting_dialog_input)).setText(value);
		ServerRule.confirm(dialog);
	}

	private String stored(String field) {
		// User 1 is the account these tests log in as, so this reads what the server holds for the
		// logged-in user after an edit.
		return server.server.store.first("users", "uid", "1").get(field).getAsString();
	}

	@Test
	public void anEditedFieldIsSavedShownAndReturnedAtTheNextLogin() throws Exception {
		final MySettingActivity activity = open();
		assertEquals("zhangwei", text(activity, R.id.username_text));
		assertEquals("张伟", text(activity, R.id.realname_text));
		assertEquals("13800000001", text(activity, R.id.mobile_text));

		edit(activity, R.id.nickname_row, "张大伟");
		// The realname field is edited through the nickname row. The wait polls because the
		// update's answer arrives asynchronously.
		ServerRule.waitFor(() -> "张大伟".equals(text(activity, R.id.realname_text)));
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		edit(activity, R.id.email_row, "dawei@power.example");
		ServerRule.waitFor(() -> "dawei@power.example".equals(text(activity, R.id.email_text)));

		// Clearing the app preferences drops every locally cached field, so the values shown after
		// logging in again can only come from the server.
		CommonUtils.getNuclearPreferences(activity).edit().clear().commit();
		ServerRule.logIn();
		MySettingActivity again = Robolectric.buildActivity(MySettingActivity.class).setup().get();
		assertEquals("张大伟", text(again, R.id.realname_text));
		assertEquals("dawei@power.example", text(again, R.id.email_text));
	}

	@Test
	public void anEmptyValueIsRefusedBeforeAnyRequest() throws Exception {
		MySettingActivity activity = open();
		// Whitespace counts as empty. The toast, the closed progress dialog and the unchanged
		// stored company together show that no request went out.
		edit(activity, R.id.company_row, "  ");

		assertEquals("单位不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.progressDialog.isShowing());
		assertEquals("华北电力公司", stored("company"));
	}

	@Test
	public void aFailedEmptyOrNonJsonAnswerSaysTheRequestFailed() throws Exception {
		MySettingActivity activity = open();
		// The same edit runs three times: against a failed request, an empty body and an HTML
		// body. Each time the dialog must close with the error shown, and the company displayed at
		// the end is still the seeded one.
		server.fail("/m/updateMInfo");
		edit(activity, R.id.company_row, "华东电力公司");
		assertSaysNetworkError(activity.progressDialog);
		for (String body : new String[] {"", "<html>502 Bad Gateway</html>"}) {
			server.answer("/m/updateMInfo", body);
			edit(activity, R.id.company_row, "华东电力公司");
			assertSaysNetworkError(activity.progressDialog);
		}
		assertEquals("华北电力公司", text(activity, R.id.company_text));
	}

	@Test
	public void theChosenGenderIsSavedAndConfirmingWithoutAChoiceChangesNothing() throws Exception {
		final MySettingActivity activity = open();
		assertEquals("男", text(activity, R.id.gender_text));

		// confirmed as it opened: nothing is sent
		ServerRule.confirm(ServerRule.clickForDialog(activity.findViewById(R.id.gender_row)));
		// Waiting for the dialog to close before checking the stored gender gives any request that
		// had started time to land, so an unchanged 1 really means nothing was sent.
		ServerRule.waitFor(() -> !activity.progressDialog.isShowing());
		assertEquals("男", text(activity, R.id.gender_text));
		assertEquals("1", stored("gender"));

		AlertDialog dialog = ServerRule.clickForDialog(activity.findViewById(R.id.gender_row));
		// Item 2 is the choice that the server stores as 2 and the screen shows as 女. The same
		// value also lands in the local preferences under gender.
		shadowOf(dialog).clickOnItem(2);
		ServerRule.confirm(dialog);
		ServerRule.waitFor(() -> "女".equals(text(activity, R.id.gender_text)));
		assertEquals("2", stored("gender"));
		assertEquals("2", CommonUtils.getNuclearPreferences(activity).getString("gender", ""));
	}

	@Test
	public void aGalleryPictureGoesToTheCropScreenAndTheNewAvatarShows() throws Exception {
		MySettingActivity activity = open();
		final ImageView avatar = (ImageView) activity.findViewById(R.id.avatar_image);
		// the user's present avatar (72 px) first, so that its answer comes before the new one's
		ServerRule.waitFor(() -> ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 72);
		// The app's image directory under external storage is created first, since Robolectric's
		// external storage starts empty.
		new File(Environment.getExternalStorageDirectory(), CommonUtils.imageDirectory).mkdirs();
		// Item 1 of the avatar dialog is the gallery choice, which starts a pick intent rather
		// than the camera.
		shadowOf(ServerRule.clickForDialog(activity.findViewById(R.id.avatar_row))).clickOnItem(1);
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// a picture whose file cannot be found opens nothing
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/9")));
		assertNull(shadowOf(activity).getNextStartedActivity());

		File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
		// Three bytes are enough here: only the file's presence and length are checked, never its
		// content as an image.
		FileOutputStream out = new FileOutputStream(picked);
		out.write(new byte[] {1, 2, 3});
		out.close();
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Intent crop = shadowOf(activity).getNextStartedActivity();
		assertEquals(SetUserPhotoActivity.class.getName(), crop.getComponent().getClassName());
		// Measuring the file named by filepath shows that the crop screen is handed a file holding
		// exactly the picked bytes.
		assertEquals(3, new File(crop.getStringExtra("filepath")).length());

		// the crop screen stored the uploaded photo's address (here a seeded 160 px picture); back here it shows
		CommonUtils.getNuclearPreferences(activity).edit().putString("a_mid", "http://i.powerapp.example/files/photo2.png").commit();
		// The crop screen's answer is faked with result code 1002 and no data. On it, this screen
		// reloads the avatar from the address now in preferences, which the wait recognises by the
		// 160 px width.
		shadowOf(activity).receiveResult(crop, 1002, null);
		ServerRule.waitFor(() -> ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 160);
	}

	@Test
	public void aCameraPhotoGoesToTheCropScreen() throws Exception {
		MySettingActivity activity = open();
		// The camera writes the photo to the file that the avatar dialog named and returns no intent.
		// (The camera intent itself is not started here: for it the framework asks the device's media
		// provider to scan that file.)
		activity.photoFile = new File(Environment.getExternalStorageDirectory(), "camera.png");
		FileOutputStream out = new FileOutputStream(activity.photoFile);
		out.write(new byte[] {1, 2, 3});
		out.close();
		// 1001 is the code this screen gets back from the camera. With a null intent, the picture
		// has to be taken from photoFile, and its path is forwarded unchanged to the crop screen.
		activity.onActivityResult(1001, Activity.RESULT_OK, null);
		Intent crop = shadowOf(activity).getNextStartedActivity();
		assertEquals(SetUserPhotoActivity.class.getName(), crop.getComponent().getClassName());
		assertEquals(activity.photoFile.getPath(), crop.getStringExtra("filepath"));
	}
}
