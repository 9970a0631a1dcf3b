/*
 * Robolectric tests of the login screen, run against the test server and store that ServerRule
 * provides. The happy path checks what a login leaves in the shared preferences and that the
 * screen finishes. The failure paths check that nothing is stored and the screen stays open: a
 * rejected password shows the server's message, and a non-JSON answer reports a network error. A
 * malformed phone is refused on the spot.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void storedPhoneAndPasswordLogIn() throws Exception {
		LoginActivity login = ServerRule.logIn();

		SharedPreferences prefs = CommonUtils.getNuclearPreferences(login);
		assertEquals("1", prefs.getString("uid", ""));
		assertEquals("张伟", prefs.getString("realname", ""));
		assertEquals(CommonUtils.md5Hash("1"), prefs.getString("md5password", ""));
		assertTrue(login.isFinishing());
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
		final LoginActivity login = ServerRule.submitLogin("13800000001", "wrong");

		// The login request runs asynchronously, so the server's message appears as a toast only
		// after the answer arrives; reading it at once would see null.
		ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		// A false "logining" flag, read with a false default, shows that the rejected answer wrote
		// no login.
		assertFalse(CommonUtils.getNuclearPreferences(login).getBoolean("logining", false));
		assertFalse(login.isFinishing());
	}

	@Test
	public void aPasswordWithUrlCharactersLogsIn() throws Exception {
		// The seeded user's password is changed to one holding &, +, # and %, which have special
		// meaning in URLs and form bodies. The server accepts it only if the request carries the
		// characters intact.
		server.server.store.first("users", "uid", "1").addProperty("password", "a&b+c#50%");
		LoginActivity login = ServerRule.submitLogin("13800000001", "a&b+c#50%");

		final SharedPreferences prefs = CommonUtils.getNuclearPreferences(login);
		// "logining" is set once the answer has been stored, so waiting on it makes the uid and
		// password reads below see the result.
		ServerRule.waitFor(() -> prefs.getBoolean("logining", false));
		assertEquals("1", prefs.getString("uid", ""));
		assertEquals("a&b+c#50%", prefs.getString("password", ""));
	}

	@Test
	public void aNonJsonAnswerSaysTheRequestFailed() throws Exception {
		// The login path answers with an HTML page instead of JSON. That must be treated like a
		// failed request.
		server.answer("/m/index", "<html>502 Bad Gateway</html>");
		LoginActivity login = ServerRule.submitLogin("13800000001", "secret1");

		assertSaysNetworkError(login.loginProgress);
		assertFalse(login.isFinishing());
	}

	@Test
	public void aMalformedPhoneIsRefusedBeforeAnyRequest() {
		LoginActivity login = ServerRule.submitLogin("12345", "secret1");

		// No wait is needed here: the toast must be shown synchronously by the submit, before any
		// request is made.
		assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
	}
}
