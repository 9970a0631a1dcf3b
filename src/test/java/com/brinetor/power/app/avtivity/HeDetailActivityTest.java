/*
 * Tests the issue detail screen, which pages through an issue's pictures in a ViewPager and opens
 * them full size. The model is built from the stored article with Gson, in the shape the grid
 * passes. widthOnPage reports a page's loaded picture width, or -1 while the page is absent or its
 * progress view still shows, so waits can poll it. A tap starts ShowHeImageBigActivity for a
 * result, and the "numbers" extra it returns sets the pager's page.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.FILES;
import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.pageAt;
import static com.brinetor.power.app.ServerRule.pictureWidth;
import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HeDetailActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The width of the picture shown on the page at that position, or -1 while it loads. */
	static int widthOnPage(ViewPager pager, int position) {
		View page = pageAt(pager, position);
		// pageAt can return null for a page the pager has not yet built. The progress view becomes
		// GONE only once the picture is in place.
		if (page == null || page.findViewById(R.id.progress_slide_detail).getVisibility() != View.GONE) {
			return -1;
		}
		return pictureWidth(page, R.id.slide_img_detail);
	}

	@Test
	public void showsTheIssuesPicturesAndOneOpensBig() throws Exception {
		// as the He grid opens an issue: its model, as the grid got it, in "nidekstring"
		DuzixunModel model = new Gson().fromJson(server.server.store.first("articles", "id", "701"), DuzixunModel.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeDetailActivity.class);
		intent.putExtra("nidekstring", model);
		HeDetailActivity activity = Robolectric.buildActivity(HeDetailActivity.class, intent).setup().get();
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.he_image_pager);

		assertEquals("核电期刊 2014年12月", text(activity, R.id.he_title_value));
		assertEquals(3, pager.getAdapter().getCount());
		// Three pictures give three pages. Waiting for widths 200 and 160 on the first two pages
		// makes sure their real pictures, not placeholders, are measured.
		ServerRule.waitFor(() -> widthOnPage(pager, 0) == 200 && widthOnPage(pager, 1) == 160);

		pageAt(pager, 0).findViewById(R.id.slide_img_detail).performClick();
		// The big view is started for a result so the screen can learn where it ended. pagenumber
		// 0 matches the tapped page. The picture files are handed over through the static
		// ShowHeImageBigActivity.images list, not through the intent.
		ShadowActivity.IntentForResult big = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ShowHeImageBigActivity.class.getName(), big.intent.getComponent().getClassName());
		assertEquals(0, big.intent.getIntExtra("pagenumber", -1));
		assertEquals(Arrays.asList(FILES + "photo1.png", FILES + "photo2.png", FILES + "photo3.png"), ShowHeImageBigActivity.images);

		// back from the big pictures, the pager shows the one they ended on
		shadowOf(activity).receiveResult(big.intent, Activity.RESULT_OK, new Intent().putExtra("numbers", 2));
		assertEquals(2, pager.getCurrentItem());
	}
}
