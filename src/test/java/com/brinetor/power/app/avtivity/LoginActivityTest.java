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
public class LoginActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Opens the login screen, types the phone and password and taps the login button. */
	private static LoginActivity submit(String phone, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.phoneInput)).setText(phone);
		((EditText) login.findViewById(R.id.passwordInput)).setText(password);
		login.findViewById(R.id.loginButton).performClick();
		return login;
	}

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
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.phoneInput)).setText("13800000001");
		((EditText) login.findViewById(R.id.passwordInput)).setText("wrong");
		login.findViewById(R.id.loginButton).performClick();

		ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(CommonUtils.getNuclearPreferences(login).getBoolean("logining", false));
		assertFalse(login.isFinishing());
	}

	@Test
	public void aPasswordWithUrlCharactersLogsIn() throws Exception {
		server.server.store.first("users", "uid", "1").addProperty("password", "a&b+c#50%");
		LoginActivity login = submit("13800000001", "a&b+c#50%");

		final SharedPreferences prefs = CommonUtils.getNuclearPreferences(login);
		ServerRule.waitFor(() -> prefs.getBoolean("logining", false));
		assertEquals("1", prefs.getString("uid", ""));
		assertEquals("a&b+c#50%", prefs.getString("password", ""));
	}

	@Test
	public void aNonJsonAnswerSaysTheRequestFailed() throws Exception {
		server.answer("/m/index", "<html>502 Bad Gateway</html>");
		LoginActivity login = submit("13800000001", "secret1");

		assertSaysNetworkError(login.loginProgress);
		assertFalse(login.isFinishing());
	}

	@Test
	public void aMalformedPhoneIsRefusedBeforeAnyRequest() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.phoneInput)).setText("12345");
		((EditText) login.findViewById(R.id.passwordInput)).setText("secret1");
		login.findViewById(R.id.loginButton).performClick();

		assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
	}
}
