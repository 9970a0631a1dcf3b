/*
 * Holds a reference to the WelcomeActivity that created it and adds no behaviour of its own.
 */
package com.brinetor.power.app.avtivity;

/**
 * Holds the welcome screen for the guide pages, whose last page's start button
 * (GuideStartClickListener) leaves it for the main page.
 */
class GuideHelper {
	final WelcomeActivity activity;

	GuideHelper(WelcomeActivity activity) {
		this.activity = activity;
	}
}
