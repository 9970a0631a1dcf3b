/*
 * Tests ChangePasswordActivity against the seeded server after a real login as user 1. It covers
 * the local checks that stop the request, the server's refusal of a wrong old password, failure
 * handling, and a full change followed by a fresh login. Outcomes are read from toasts, the
 * progress dialog, whether the activity finished, and the password stored in the app's
 * preferences.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Logs in, then opens the screen as the settings screen does (a plain intent) and fills it in. */
	private ChangePasswordActivity submit(String oldPassword, String newPassword, String confirmPassword) throws Exception {
		// The login stores uid and password in preferences, which the screen and the assertions
		// below read.
		ServerRule.logIn();
		// Clears the login's toasts, so any later toast comes from this screen.
		ShadowToast.reset();
		ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.edit_old_password)).setText(oldPassword);
		((EditText) activity.findViewById(R.id.edit_new_password)).setText(newPassword);
		((EditText) activity.findViewById(R.id.edit_confirm_password)).setText(confirmPassword);
		activity.findViewById(R.id.textview_submit).performClick();
		return activity;
	}

	@Test
	public void aWrongOldPasswordIsRefusedWithTheServersMessage() throws Exception {
		ChangePasswordActivity activity = submit("wrong", "newpass1", "newpass1");

		// Any toast means the answer was handled; its exact text is then compared with the
		// server's message.
		ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// The stored password is still the login's, so the refused change left nothing behind.
		assertEquals("secret1", CommonUtils.getNuclearPreferences(activity).getString("password", ""));
	}

	@Test
	public void mismatchedNewPasswordsAreCaughtBeforeAnyRequest() throws Exception {
		ChangePasswordActivity activity = submit("secret1", "newpass1", "newpass2");

		// No waiting is needed because the check runs inside the click; a sent request would have
		// shown the progress dialog.
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.progressDialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void anEmptyOldPasswordIsRefusedBeforeAnyRequest() throws Exception {
		// A lone space is refused just as an empty field would be.
		ChangePasswordActivity activity = submit(" ", "newpass1", "newpass1");

		assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.progressDialog.isShowing());
	}

	@Test
	public void aFailedEmptyOrNonJsonAnswerSaysTheRequestFailed() throws Exception {
		server.fail("/m/updatePwd");
		final ChangePasswordActivity activity = submit("secret1", "newpass1", "newpass1");
		// The same activity is reused, so each later click must send a new request and fail again.
		assertSaysNetworkError(activity.progressDialog);
		server.answer("/m/updatePwd", "");
		activity.findViewById(R.id.textview_submit).performClick();
		assertSaysNetworkError(activity.progressDialog);
		server.answer("/m/updatePwd", "<html>502 Bad Gateway</html>");
		activity.findViewById(R.id.textview_submit).performClick();
		assertSaysNetworkError(activity.progressDialog);
		// After three failures, the screen stays open and the stored password is unchanged.
		assertFalse(activity.isFinishing());
		assertEquals("secret1", CommonUtils.getNuclearPreferences(activity).getString("password", ""));
	}

	@Test
	public void theNewPasswordWorksAtTheNextLogin() throws Exception {
		final ChangePasswordActivity activity = submit("secret1", "newpass1", "newpass1");

		// Finishing marks success; the toast is checked only afterward.
		ServerRule.waitFor(activity::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

		final SharedPreferences prefs = CommonUtils.getNuclearPreferences(activity);
		// Clearing preferences drops the session, so the login that follows proves the server
		// accepted newpass1 rather than reusing stored state.
		prefs.edit().clear().commit();
		final LoginActivity login = ServerRule.submitLogin("13800000001", "newpass1");
		ServerRule.waitFor(() -> prefs.getBoolean("logining", false));
		// A uid of 1 confirms the login matched the seeded user, and the stored password is now
		// the new one.
		assertEquals("1", prefs.getString("uid", ""));
		assertEquals("newpass1", prefs.getString("password", ""));
		// LoginActivity finishes itself after a successful login.
		assertTrue(login.isFinishing());
	}
}
