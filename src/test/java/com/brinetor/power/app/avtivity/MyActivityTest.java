/*
 * Robolectric tests of the logged-in user's own page. It shows the user's name and company and
 * opens its sub-pages from fixed rows. It also checks for updates through the test server: a newer
 * version is offered, downloaded through DownloadManager, and handed to the package installer once
 * the completion broadcast for that download id arrives. Other tests cover failed version checks,
 * clearing the image cache and logging out. Every test logs in first through open(), because the
 * page reads the login from the shared preferences.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Logs in, then opens the my page as the main menu does (a plain intent). */
	private static MyActivity open() throws Exception {
		ServerRule.logIn();
		return Robolectric.buildActivity(MyActivity.class).setup().get();
	}

	@Test
	public void showsTheUserAndOpensItsPages() throws Exception {
		MyActivity activity = open();
		assertEquals("张伟", text(activity, R.id.user_name));
		assertEquals("华北电力公司", text(activity, R.id.user_company));

		// rows and pages are parallel arrays, so the click on row n must start pages[n]. Each
		// check consumes that started intent.
		int[] rows = {R.id.my_collect, R.id.my_public, R.id.my_repost, R.id.my_setting};
		Class<?>[] pages = {MyCollectActivity.class, MyPublicActivity.class, MyRepostRiguandianActivity.class, MySettingActivity.class};
		for (int n = 0; n < rows.length; n++) {
			activity.findViewById(rows[n]).performClick();
			assertEquals(pages[n].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aNewerVersionIsOfferedForDownloadAndTheLatestIsSaidSo() throws Exception {
		final MyActivity activity = open();
		activity.findViewById(R.id.my_check_update).performClick();
		// The version check is asynchronous. The dialog exists only once the server has answered.
		ServerRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本，是否更新?", shadowOf(dialog).getMessage().toString());
		// The progress dialog shown during the check must be closed before the update prompt
		// appears.
		assertFalse(activity.progressDialog.isShowing());

		// Confirming starts the download; the activity keeps the returned id in downloadId. The
		// shadow request is looked up by that id.
		ServerRule.confirm(dialog);
		DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(activity.downloadId));
		assertEquals("http://i.powerapp.example/files/power-2.apk", request.getUri().toString());
		// The expected destination is "nuclear/2spnct.apk" under the public Downloads folder.
		File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "nuclear/2spnct.apk");
		assertEquals(apk.getPath(), request.getDestination().getPath());
		// once downloaded, the package installer is started on it
		apk.getParentFile().mkdirs();
		// A file is written at the destination by the test itself. Then completion is broadcast
		// with the same download id the activity holds, so its receiver recognizes the download.
		Files.write(apk.toPath(), new byte[] {1});
		activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, activity.downloadId));
		// The broadcast is delivered on the main looper, so it must be idled before the install
		// intent can be read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());

		// once the app's version (1) is the latest, it says so
		server.server.store.table("versions").get(0).addProperty("version", "1");
		// With the first version row set to 1, a second check must find no newer version and
		// report that it is up to date.
		activity.findViewById(R.id.my_check_update).performClick();
		ServerRule.waitForToast("已经是最新版本");
	}

	@Test
	public void aFailedEmptyOrNonJsonVersionCheckSaysItFailed() throws Exception {
		MyActivity activity = open();
		// A transport failure, an empty body and an HTML body must each close the progress dialog
		// and report a network error. Each attempt clicks the check again.
		server.fail("/cates/checkVersion");
		activity.findViewById(R.id.my_check_update).performClick();
		assertSaysNetworkError(activity.progressDialog);
		for (String body : new String[] {"", "<html>502 Bad Gateway</html>"}) {
			server.answer("/cates/checkVersion", body);
			activity.findViewById(R.id.my_check_update).performClick();
			assertSaysNetworkError(activity.progressDialog);
		}
	}

	@Test
	public void clearingTheCacheEmptiesTheImageFolder() throws Exception {
		// The storage is marked as mounted, because the cache folder lives under external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MyActivity activity = open();
		File folder = new File(Environment.getExternalStorageDirectory(), CommonUtils.imageDirectory);
		folder.mkdirs();
		File image = new File(folder, "cached.png");
		assertTrue(image.createNewFile());

		AlertDialog dialog = ServerRule.clickForDialog(activity.findViewById(R.id.clear_cache));
		assertEquals("确认要清除所有缓存数据吗？", shadowOf(dialog).getMessage().toString());
		ServerRule.confirm(dialog);
		// Clearing removes the files inside the image folder but keeps the folder itself.
		assertFalse(image.exists());
		assertTrue(folder.isDirectory());
		assertEquals("缓存已清除！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loggingOutClearsTheLogin() throws Exception {
		MyActivity activity = open();
		ServerRule.confirm(ServerRule.clickForDialog(activity.findViewById(R.id.logout)));
		SharedPreferences prefs = CommonUtils.getNuclearPreferences(activity);
		// Reading with a null default shows the uid was removed, not merely set to an empty
		// string.
		assertNull(prefs.getString("uid", null));
		assertFalse(prefs.getBoolean("logining", false));
		assertTrue(activity.isFinishing());
	}
}
