package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.FILES;
import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.pageAt;
import static com.brinetor.power.app.avtivity.ShowBigPhotoActivityTest.swipeLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brinetor.power.app.R;
import com.brinetor.power.app.ServerRule;
import com.brinetor.power.app.viewpager.ImageViewTouch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShowHeImageBigActivityTest {

	@Rule
	public ServerRule server = new ServerRule();

	/** The width of the bitmap shown on the page at that position, or -1 while it loads. */
	static int widthOnPage(ViewPager pager, int position) {
		View page = pageAt(pager, position);
		if (page == null || page.findViewById(R.id.progressbar).getVisibility() != View.GONE) {
			return -1;
		}
		ImageViewTouch image = (ImageViewTouch) page.findViewById(R.id.imageview_he_Image_item);
		return image.displayedImage.getImage() == null ? -1 : image.displayedImage.getImage().getWidth();
	}

	@Test
	public void showsTheTappedPictureSwipesAndReturnsThePageItEndedOn() throws Exception {
		// as the He detail screen opens it: the list in the static field, the page as tag and number
		ShowHeImageBigActivity.images = Arrays.asList(FILES + "photo1.png", FILES + "photo2.png", FILES + "photo3.png");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowHeImageBigActivity.class);
		intent.putExtra("filepath", "1");
		intent.putExtra("pagenumber", 1);
		ShowHeImageBigActivity activity = Robolectric.buildActivity(ShowHeImageBigActivity.class, intent).setup().get();
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.he_image_viewpager);

		assertEquals(1, pager.getCurrentItem());
		ServerRule.waitFor(() -> widthOnPage(pager, 1) == 160);

		swipeLeft(pager, 0.8f);
		ServerRule.waitFor(() -> pager.getCurrentItem() == 2 && widthOnPage(pager, 2) == 240);

		activity.findViewById(R.id.share_photo_back_imageviewbutton).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("numbers", -1));
	}
}
