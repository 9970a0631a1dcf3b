/*
 * Runs the app's real start-up under Robolectric with native graphics. It builds WelcomeActivity,
 * polls until that activity finishes, then builds MainActivity from the intent it started. The
 * main page's decor view is then laid out by hand at 720x1280, its visible text is printed
 * depth-first, and its drawing is written out as a PNG.
 */
package com.brinetor.power.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinetor.power.app.avtivity.MainActivity;
import com.brinetor.power.app.avtivity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, as the README's start command runs it: the app under Robolectric, its host here,
 * against the content server's replacement, from WelcomeActivity through its pause to
 * MainActivity. Prints what the main page shows and saves a picture of it as
 * target/main-page.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	/**
	 * Each run gets a fresh server, as in the activity tests.
	 */
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void start() throws Exception {
		final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		System.out.println("welcome screen shown; waiting for its pause");
		// waitFor advances the looper's clock, so a delayed hand-off fires in looper time without
		// waiting out its full real length.
		ServerRule.waitFor(welcome::isFinishing);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		// Uses the very intent WelcomeActivity started, so any extras it set reach MainActivity.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

		View page = main.getWindow().getDecorView();
		// 720x1280 px is the qualifiers' 360x640 dp at xhdpi's factor of 2.
		page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		page.layout(0, 0, 720, 1280);
		System.out.println("main page (" + main.getClass().getSimpleName() + ") shows:");
		print(page);
		Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		page.draw(new Canvas(picture));
		// Writes into the target folder, which must already exist or FileOutputStream throws.
		FileOutputStream out = new FileOutputStream("target/main-page.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("saved target/main-page.png");
	}

	private static void print(View view) {
		// isShown also checks ancestors, so hidden views are skipped along with all their
		// children.
		if (!view.isShown()) {
			return;
		}
		// Buttons and edit fields are TextViews too, so their labels print as well; empty text is
		// skipped.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
