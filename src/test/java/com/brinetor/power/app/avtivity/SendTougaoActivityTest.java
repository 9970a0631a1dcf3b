/*
 * Tests the contribution flow for events against the rule's in-process server. An event page opens
 * the request screen, which shows the event's rules and example photo and starts the sending
 * screen for a result. The sending screen takes a photo from a picker answered by hand, uploads
 * the work and returns RESULT_OK, and the event page then reloads its works grid. The second test
 * covers the branches that stop a contribution: a video event shows its way and video sections and
 * answers the vote button with a toast, and a work with no name is refused while the screen stays
 * open. Both tests log in through ServerRule before opening any event.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.FILES;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.weiyuedong.tougaolist.WeiyuedongTougaoModel;
import com.brinetor.power.app.util.CommonUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SendTougaoActivityTest {

	/**
	 * A fresh rule per test; its server is passed to the WeiyudongDetailActivityTest helpers, and
	 * its store is read to see what was saved.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	/** The contribution screen of an event, opened from its page as a logged-in user does. */
	private static WeiyuedongTougaoRequestActivity openRequest(WeiyudongDetailActivity detail) {
		detail.findViewById(R.id.button_submit).performClick();
		// Under Robolectric the click only records the started intent, so it is read back and the
		// request screen is built from that same intent, keeping the extras the event page put in.
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(WeiyuedongTougaoRequestActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(WeiyuedongTougaoRequestActivity.class, intent).setup().get();
	}

	@Test
	public void theExampleThenAWorkWithItsPhotoThatShowsInTheEvent() throws Exception {
		ServerRule.logIn();
		// The controller is kept so the event page can be paused and resumed later; the later wait
		// for 3 works counts this event's 2 plus the new one.
		ActivityController<WeiyudongDetailActivity> detailController = WeiyudongDetailActivityTest.openGrid(server.server, "32", 2);
		final WeiyudongDetailActivity detail = detailController.get();
		final WeiyuedongTougaoRequestActivity request = openRequest(detail);
		// The request screen fills its text asynchronously, so nothing is read before the submit
		// text appears.
		ServerRule.waitFor(() -> text(request, R.id.text_submit).length() > 0);
		assertTrue(text(request, R.id.text_submit).startsWith("作品名称：巡检路上"));
		assertEquals("作品须为原创，每人限投三幅", text(request, R.id.text_require));
		// This photo event hides the way and video sections, while the video event 31 in the next
		// test shows both.
		assertEquals(View.GONE, request.findViewById(R.id.layout_way).getVisibility());
		assertEquals(View.GONE, request.findViewById(R.id.layout_video).getVisibility());
		final ImageView example = (ImageView) request.findViewById(R.id.image_files);
		// The example image is fetched over the network and becomes a BitmapDrawable only once it
		// has loaded.
		ServerRule.waitFor(() -> example.getDrawable() instanceof BitmapDrawable);

		request.findViewById(R.id.button_vote).performClick();
		ShadowActivity.IntentForResult sendStart = shadowOf(request).getNextStartedActivityForResult();
		// 1003 is the request code the request screen uses; the sending screen's result is later
		// handed back with this same started intent.
		assertEquals(1003, sendStart.requestCode);
		final SendTougaoActivity send = Robolectric.buildActivity(SendTougaoActivity.class, sendStart.intent).setup().get();
		((EditText) send.findViewById(R.id.tougao_title_edit)).setText("厂区晨雾");
		((EditText) send.findViewById(R.id.tougao_intro_edit)).setText("冬日清晨的厂区笼罩在薄雾中。");

		// the photo from the gallery, as a picker hands it back; the start makes <storage>/nuclear/
		shadowOf(ServerRule.clickForDialog(send.findViewById(R.id.tougao_photo))).clickOnItem(1);
		ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		CommonUtils.createDirectory(Environment.getExternalStorageDirectory().getPath() + File.separator + CommonUtils.imageDirectory);
		File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/picked.png");
		picked.getParentFile().mkdirs();
		// A blank 400 x 300 PNG is enough, because only widths are checked: 400 on this screen and
		// 300 in the event's thumbnail.
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", picked);
		shadowOf(send).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		ImageView photo = (ImageView) send.findViewById(R.id.tougao_photo);
		// A width of 400 shows the photo view holds the picked image at full size.
		assertEquals(400, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

		send.findViewById(R.id.tougao_submit).performClick();
		// Submit uploads the work and then finishes the screen, so isFinishing marks the end of
		// the whole round trip.
		ServerRule.waitFor(send::isFinishing);
		assertEquals("投稿成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
		// The request screen's result handling is driven by hand; with RESULT_OK it finishes too,
		// so both screens close after one contribution.
		shadowOf(request).receiveResult(sendStart.intent, Activity.RESULT_OK, null);
		assertTrue(request.isFinishing());

		// back on the event's page, the work leads its works, with the uploaded photo
		detailController.pause().resume();
		// Pausing and resuming the event page makes it load its works again, and the new work
		// brings the count from 2 to 3.
		ServerRule.waitFor(() -> detail.gridAdapter.getCount() == 3);
		// The new work leads the grid, so item 0 is the one just sent.
		WeiyuedongTougaoModel work = (WeiyuedongTougaoModel) detail.gridAdapter.getItem(0);
		assertEquals("厂区晨雾", work.getWorks_name());
		assertTrue(work.getCurr_show_pic().startsWith(FILES));
		// Its picture is a fresh upload under FILES, not the fixture's work1.png.
		assertNotEquals(FILES + "work1.png", work.getCurr_show_pic());
		// A null convertView makes the adapter build a fresh row, whose thumbnail then loads
		// asynchronously.
		final ImageView thumb = (ImageView) detail.gridAdapter.getView(0, null, WeiyudongDetailActivityTest.grid(detail))
				.findViewById(R.id.tougao_thumb);
		// the uploaded 400 x 300 photo, fitted into 300 x 300
		ServerRule.waitFor(() -> ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() == 300);
	}

	@Test
	public void aVideoEventAsksForItsWayAndAnUnnamedWorkIsRefused() throws Exception {
		ServerRule.logIn();
		WeiyudongDetailActivity videoEvent = WeiyudongDetailActivityTest.openGrid(server.server, "31", 2).get();
		final WeiyuedongTougaoRequestActivity request = openRequest(videoEvent);
		ServerRule.waitFor(() -> text(request, R.id.text_submit).length() > 0);
		assertEquals(View.VISIBLE, request.findViewById(R.id.layout_way).getVisibility());
		assertEquals(View.VISIBLE, request.findViewById(R.id.layout_video).getVisibility());
		request.findViewById(R.id.button_vote).performClick();
		// On a video event the vote button answers with this toast.
		assertEquals("请按照投稿方式投稿,谢谢", ShadowToast.getTextOfLatestToast());

		// Event 33 is built directly, and its request screen's button is clicked without waiting
		// for the screen's text.
		WeiyudongDetailActivity textEvent = Robolectric.buildActivity(WeiyudongDetailActivity.class,
				WeiyudongDetailActivityTest.intentFor(server.server, "33")).setup().get();
		WeiyuedongTougaoRequestActivity textRequest = openRequest(textEvent);
		textRequest.findViewById(R.id.button_vote).performClick();
		SendTougaoActivity send = Robolectric.buildActivity(SendTougaoActivity.class,
				shadowOf(textRequest).getNextStartedActivityForResult().intent).setup().get();
		// This event's sending screen hides the photo option, so a work can be sent without a
		// picture.
		assertEquals(View.GONE, send.findViewById(R.id.photo_option).getVisibility());
		((EditText) send.findViewById(R.id.tougao_intro_edit)).setText("随手关灯");
		send.findViewById(R.id.tougao_submit).performClick();
		// With no title, submit stops at this toast: the screen stays open and active_works still
		// holds the 7 rows checked next.
		assertEquals("请输入作品名称", ShadowToast.getTextOfLatestToast());
		assertFalse(send.isFinishing());
		assertEquals(7, server.server.store.table("active_works").size());
	}
}
