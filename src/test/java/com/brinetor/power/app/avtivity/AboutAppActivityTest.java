/*
 * Checks that AboutAppActivity fills its six text fields from the seeded server's about info. It
 * also checks that a failed request, an empty body and a non-JSON body each end with the
 * network-error toast and a dismissed progress dialog.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void showsTheAboutTextFromTheServer() throws Exception {
		// MainActivity's menu starts it with a plain intent.
		final AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();

		// The progress dialog closing marks the answer as handled, so the fields are read only
		// after that.
		ServerRule.waitFor(() -> !about.progressDialog.isShowing());
		assertEquals("本应用是面向电力行业职工的移动资讯与交流平台，汇集行业新闻、头条、论坛、活动与风采展示，方便职工随时了解动态、分享工作与生活。",
				text(about, R.id.about_name));
		assertEquals("service@power.example", text(about, R.id.about_company));
		assertEquals("地址: 北京市西城区复兴门内大街88号", text(about, R.id.about_email));
		assertEquals("邮政编码: 100031", text(about, R.id.about_phone));
		assertEquals("服务电话: 400-810-9988", text(about, R.id.about_website));
		assertEquals("示例集团手机APP 版本号 1.0", text(about, R.id.about_version));
	}

	@Test
	public void aFailedEmptyOrNonJsonAnswerSaysTheRequestFailed() throws Exception {
		// Each activity sends its own request on create, so a route change affects every activity
		// built after it.
		server.fail("/m/getAboutInfo");
		AboutAppActivity failed = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
		assertSaysNetworkError(failed.progressDialog);
		// Both of these bodies come back with status 200, so only the failure to parse them can
		// make the app report the error.
		for (String body : new String[] {"", "<html>502 Bad Gateway</html>"}) {
			server.answer("/m/getAboutInfo", body);
			AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
			assertSaysNetworkError(about.progressDialog);
		}
	}
}
