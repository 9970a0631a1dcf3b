/*
 * Robolectric tests of the portrait VideoPlayActivity and the landscape HengVideoPlayActivity. The
 * first test fakes each player's preparation through ShadowVideoView's listener. It then starts
 * the full-screen activity from the intent the portrait screen sends, checks playback goes on from
 * the same position, and feeds its result back so the portrait player seeks to where landscape
 * stopped. The second test shows that an audio path hides the controls and shows a cover picture.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.FILES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** What a VideoView does on a device once its player exists: the controller works it and sits on it. */
	static void attachController(VideoPlayActivity activity) {
		// This must run before onPrepared is called below, so the controller is attached to the
		// view when the activity shows it.
		activity.mediaController.setMediaPlayer(activity.videoView);
		activity.mediaController.setAnchorView(activity.videoView);
	}

	@Test
	public void preparesShowsControlsAndGoesLandscapeAndBack() throws Exception {
		// as the Weiyuedong screens start it
		String video = FILES + "clip.mp4";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
		intent.putExtra("videopath", video);
		intent.putExtra("COVERIMAGEPATH", FILES + "photo1.png");
		ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
		VideoPlayActivity activity = controller.get();
		ShadowVideoView video1 = shadowOf(activity.videoView);

		// The view's URI is the path exactly as it was passed in the intent.
		assertEquals(video, video1.getVideoURIString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.video_control_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.play_audio_item_image_view).getVisibility());
		// A progress dialog stays open until the player reports it is prepared.
		assertTrue(activity.progressDialog.isShowing());
		attachController(activity);
		// Calling the registered listener directly takes the place of the player finishing its
		// preparation.
		video1.getOnPreparedListener().onPrepared(new MediaPlayer());
		assertFalse(activity.progressDialog.isShowing());
		assertTrue(activity.mediaController.isShowing());

		// full screen: the landscape player goes on from where this one is
		activity.videoView.seekTo(4000);
		activity.findViewById(R.id.fullscreen_video_imageview).performClick();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(HengVideoPlayActivity.class.getName(), started.intent.getComponent().getClassName());
		// The result comes back under request code 10004.
		assertEquals(10004, started.requestCode);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
				activity.getPackageManager().getActivityInfo(started.intent.getComponent(), 0).screenOrientation);
		// The portrait screen is paused and stopped while the landscape one covers it.
		controller.pause().stop();

		HengVideoPlayActivity heng = Robolectric.buildActivity(HengVideoPlayActivity.class, started.intent).setup().get();
		VideoView view2 = (VideoView) heng.findViewById(R.id.videoView);
		ShadowVideoView video2 = shadowOf(view2);
		assertEquals(video, video2.getVideoURIString());
		assertEquals(4000, view2.getCurrentPosition());
		// START shows the landscape view was told to play once it was set up.
		assertEquals(ShadowVideoView.START, video2.getCurrentVideoState());
		assertTrue(heng.progressDialog.isShowing());
		video2.getOnPreparedListener().onPrepared(new MediaPlayer());
		assertFalse(heng.progressDialog.isShowing());

		view2.seekTo(9000);
		heng.findViewById(R.id.backButton).performClick();
		assertTrue(heng.isFinishing());
		// Back leaves the landscape view in the SUSPEND state and sets RESULT_OK.
		assertEquals(ShadowVideoView.SUSPEND, video2.getCurrentVideoState());
		assertEquals(Activity.RESULT_OK, shadowOf(heng).getResultCode());

		// back in portrait, the player seeks to where the landscape one stopped once prepared
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(heng).getResultIntent());
		controller.restart().resume();
		video1.getOnPreparedListener().onPrepared(new MediaPlayer());
		assertEquals(9000, activity.videoView.getCurrentPosition());
	}

	@Test
	public void anAudioFileShowsItsCoverInsteadOfTheControls() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
		// The .mp3 path takes the audio branch.
		intent.putExtra("videopath", FILES + "talk.mp3");
		intent.putExtra("COVERIMAGEPATH", FILES + "photo3.png");
		VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
		final ImageView cover = (ImageView) activity.findViewById(R.id.play_audio_item_image_view);

		assertEquals(View.GONE, activity.findViewById(R.id.video_control_layout).getVisibility());
		assertEquals(View.VISIBLE, cover.getVisibility());
		// photo3.png is 240 wide, so the cover shows the loaded picture and not a placeholder.
		ServerRule.waitFor(() -> cover.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 240);
	}
}
