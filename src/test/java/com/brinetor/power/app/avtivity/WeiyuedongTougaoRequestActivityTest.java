/*
 * Checks that the submission screen of event 32 closes its progress dialog and reports a network
 * error when the server fails its example request.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;

import android.content.Intent;

import com.brinetor.power.app.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeiyuedongTougaoRequestActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void aFailedExampleClosesTheDialogAndSaysSo() throws Exception {
		// The failure must be set before the screen is built, because setup() already starts the
		// request.
		server.fail("/active/getExample");
		// Reuses the event-page intent with its extras, points it at the submission screen and
		// adds the event id under "sendaid".
		Intent intent = WeiyudongDetailActivityTest.intentFor(server.server, "32")
				.setClass(RuntimeEnvironment.getApplication(), WeiyuedongTougaoRequestActivity.class)
				.putExtra("sendaid", "32");
		WeiyuedongTougaoRequestActivity activity = Robolectric.buildActivity(WeiyuedongTougaoRequestActivity.class, intent).setup().get();

		assertSaysNetworkError(activity.progressDialog);
	}
}
