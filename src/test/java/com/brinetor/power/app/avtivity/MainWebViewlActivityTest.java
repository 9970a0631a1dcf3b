/*
 * A Robolectric test of the web view screen. It is started with a URL and a title under the intent
 * extras "URLString" and "titlestring". The test checks that the web view loaded exactly that URL
 * and that the title view shows the given title.
 */
package com.brinetor.power.app.avtivity;

import static com.brinetor.power.app.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brinetor.power.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainWebViewlActivityTest {

	@Test
	public void loadsTheUrlAndShowsTheTitleItIsGiven() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainWebViewlActivity.class);
		intent.putExtra("URLString", "http://i.powerapp.example/files/news1.png");
		intent.putExtra("titlestring", "电力科普");
		MainWebViewlActivity activity = Robolectric.buildActivity(MainWebViewlActivity.class, intent).setup().get();

		WebView webView = (WebView) activity.findViewById(R.id.activity_webview);
		assertEquals("http://i.powerapp.example/files/news1.png", shadowOf(webView).getLastLoadedUrl());
		assertEquals("电力科普", text(activity, R.id.webTitleView));
	}
}
