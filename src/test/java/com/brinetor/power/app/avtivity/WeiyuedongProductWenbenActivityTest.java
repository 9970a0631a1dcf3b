/*
 * Tests the work-detail screen of an event by taking the same path a user does. The event page is
 * opened against the rule's fake server and its grid or list is tapped. The intent that tap starts
 * is checked and then built into the screen under test. The tests cover a picture work that a
 * logged-in user votes for, a video work that hands its paths to the player, a text work that
 * shows no files area, and a vote that the server fails. The ServerRule field gives each test its
 * own server and the helpers that wait for background loads, dialogs and toasts.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.assertSaysNetworkError;
import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.FILES;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeiyuedongProductWenbenActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** Opens the first work of a grid event, as a tap on it in the event's page does. */
	private WeiyuedongProductWenbenActivity openFirstWork(String event, int works) throws Exception {
		// openGrid takes the event id and the number of works passed in, and its get() gives the
		// set-up event page whose grid is tapped below.
		WeiyudongDetailActivity detail = WeiyudongDetailActivityTest.openGrid(server.server, event, works).get();
		GridView grid = WeiyudongDetailActivityTest.grid(detail);
		// The click only records the started intent on the activity's shadow and launches nothing,
		// so open builds the work screen from that intent.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		return open(shadowOf(detail).getNextStartedActivity());
	}

	private static WeiyuedongProductWenbenActivity open(Intent intent) {
		// Fails with a clear message when the tap started some other screen, before anything is
		// built from the intent.
		assertEquals(WeiyuedongProductWenbenActivity.class.getName(), intent.getComponent().getClassName());
		// setup() runs the create, start and resume steps, so the screen has its views and has
		// begun its server requests before the asserts run.
		return Robolectric.buildActivity(WeiyuedongProductWenbenActivity.class, intent).setup().get();
	}

	@Test
	public void aPictureShowsAndALoggedInUserVotes() throws Exception {
		// Logged in first, because the vote below is expected to reach the server and succeed.
		ServerRule.logIn();
		final WeiyuedongProductWenbenActivity activity = openFirstWork("32", 2);

		assertEquals("朝阳下的冷却塔", text(activity, R.id.text_works_name));
		assertEquals("清晨第一缕阳光照在冷却塔上。", text(activity, R.id.text_works_desc));
		assertEquals("25", text(activity, R.id.text_votes));
		assertEquals(View.GONE, activity.findViewById(R.id.layout_video).getVisibility());
		final ImageView picture = (ImageView) activity.findViewById(R.id.image_files);
		// The picture loads in the background, so the test waits for a bitmap of width 120; an
		// empty view or a drawable of another kind does not pass.
		ServerRule.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 120);

		AlertDialog dialog = ServerRule.clickForDialog(activity.findViewById(R.id.button_vote));
		assertEquals("是否确认把票投给\"朝阳下的冷却塔\"", shadowOf(dialog).getMessage().toString());
		ServerRule.confirm(dialog);
		ServerRule.waitForToast("投票成功");
		// After the success toast, the shown count has gone up by one, from 25 to 26.
		assertEquals("26", text(activity, R.id.text_votes));
	}

	@Test
	public void aVideoPlaysAndATextShowsWithoutFiles() throws Exception {
		WeiyuedongProductWenbenActivity video = openFirstWork("31", 2);
		assertEquals("安全生产警示片", text(video, R.id.text_works_name));
		assertEquals(View.VISIBLE, video.findViewById(R.id.layout_video).getVisibility());
		video.findViewById(R.id.layout_video).performClick();
		Intent play = shadowOf(video).getNextStartedActivity();
		assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
		// FILES is the same prefix the photo tests use, so the player gets full file paths for
		// both the video and its cover.
		assertEquals(FILES + "work3101.mp4", play.getStringExtra("videopath"));
		assertEquals(FILES + "work1.png", play.getStringExtra("COVERIMAGEPATH"));

		// an event of text works lists them by name
		final WeiyudongDetailActivity detail = Robolectric.buildActivity(WeiyudongDetailActivity.class,
				WeiyudongDetailActivityTest.intentFor(server.server, "33")).setup().get();
		final ListView list = (ListView) detail.findViewById(R.id.list_submission);
		// The list is expected to hold three child views for its two works, one more than the
		// adapter's rows, so the wait covers both the data and the layout.
		ServerRule.waitFor(() -> detail.listAdapter.getCount() == 2 && list.getChildCount() == 3);
		assertEquals("办公区照明分区控制", text(list.getChildAt(0), R.id.works_name));
		list.performItemClick(list.getChildAt(0), 0, 0);
		WeiyuedongProductWenbenActivity text = open(shadowOf(detail).getNextStartedActivity());
		assertEquals("把办公区照明按区域分开控制，无人区域及时关灯，每年可节电一成。", text(text, R.id.text_works_desc));
		// A text work has no files, so the whole files area is hidden, not just left empty.
		assertEquals(View.GONE, text.findViewById(R.id.layout_files).getVisibility());
	}

	@Test
	public void aFailedVoteClosesTheDialogAndSaysSo() throws Exception {
		ServerRule.logIn();
		WeiyuedongProductWenbenActivity activity = openFirstWork("32", 2);
		// The failure is set only after the page has loaded, so that only the vote request fails.
		server.fail("/active/activeVote");

		ServerRule.confirm(ServerRule.clickForDialog(activity.findViewById(R.id.button_vote)));
		assertSaysNetworkError(activity.progressDialog);
		// A failed vote leaves the shown count at 25.
		assertEquals("25", text(activity, R.id.text_votes));
	}
}
