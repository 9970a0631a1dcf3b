/*
 * Part of the working replacement of the SlidingMenu library (see SlidingMenu): the menu-opened
 * listener type under the name that MainMenuOpenListener implements.
 */
package com.jeremyfeinstein.slidingmenu.lib;

public interface j {
	void a();
}
