/*
 * Tests the plates screen. It loads the forum plates from the fake server into an adapter of 4
 * rows, where a row can also carry a right-hand plate, and tapping a row opens that plate's thread
 * list. openFirstPlate is package-visible because the thread list, detail and send tests all reach
 * a plate through it, taking the intent that the tap recorded.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.ServerRule.footer;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.riguandian.RiguandianModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RiguandianActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Opens the plates and taps the first one; the Intent it starts for the plate's threads. */
	static Intent openFirstPlate() throws Exception {
		// No login is made: the plates, and the thread lists reached from them, load for a
		// logged-out user.
		final RiguandianActivity plates = Robolectric.buildActivity(RiguandianActivity.class).setup().get();
		ServerRule.waitFor(() -> plates.adapter.getCount() == 4);
		ListView list = (ListView) plates.findViewById(R.id.FlightTizhenghged);
		View row = plates.adapter.getView(0, null, list);
		// The click uses list position 1 for adapter row 0. The started activity is read back from
		// the shadow, since Robolectric records started intents instead of launching them.
		list.performItemClick(row, 1, 0);
		return shadowOf(plates).getNextStartedActivity();
	}

	@Test
	public void thePlatesOpenAPlatesThreads() throws Exception {
		final RiguandianActivity plates = Robolectric.buildActivity(RiguandianActivity.class).setup().get();
		ServerRule.waitFor(() -> plates.adapter.getCount() == 4);
		assertEquals("日观点", text(plates, R.id.titletext));
		ListView list = (ListView) plates.findViewById(R.id.FlightTizhenghged);
		View second = plates.adapter.getView(1, null, list);
		assertEquals(View.VISIBLE, second.findViewById(R.id.riguandian_item_right).getVisibility());
		assertEquals("安全文化", text(second, R.id.riguandian_item_title_right));
		assertEquals("总共：1帖", text(second, R.id.riguandian_item_detail_right));

		Intent intent = openFirstPlate();
		assertEquals(RiguandianSecondActivity.class.getName(), intent.getComponent().getClassName());
		// The plate travels as a serialized model under riguandianmodelstring, and fid 1
		// identifies the first plate to the thread list.
		assertEquals("1", ((RiguandianModel) intent.getSerializableExtra("riguandianmodelstring")).getFid());
		final RiguandianSecondActivity threads = Robolectric.buildActivity(RiguandianSecondActivity.class, intent).setup().get();
		ServerRule.waitFor(() -> threads.adapter.getCount() == 4);
		assertEquals("运行交流", text(threads, R.id.titlename));
		assertEquals("主题:4", text(threads, R.id.titlealpha));
	}

	@Test
	public void aFailedRequestClosesTheDialogAndSaysSo() throws Exception {
		// Every plates request fails from the first load on. The pull-down refresh is triggered by
		// calling onRefresh directly, and each of the three requests must still report the error.
		server.fail("/forum/forumPlates");
		RiguandianActivity plates = Robolectric.buildActivity(RiguandianActivity.class).setup().get();
		assertSaysNetworkError(plates.progressDialog);

		// a pull-down refresh, then a tap on the footer
		plates.onRefresh();
		assertSaysNetworkError(null);
		View footer = footer((ListView) plates.findViewById(R.id.FlightTizhenghged));
		footer.performClick();
		assertSaysNetworkError(null);
		// After the failed footer request, the footer shows its hint text again, so it can be
		// tapped once more.
		assertEquals(View.VISIBLE, footer.findViewById(R.id.xlistview_footer_hint_textview).getVisibility());
	}
}
