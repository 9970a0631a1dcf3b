/*
 * Part of the working replacement of the SlidingMenu library (see SlidingMenu): the menu-closed
 * listener type under the name that MainMenuCloseListener implements.
 */
package com.jeremyfeinstein.slidingmenu.lib;

public interface h {
	void a();
}
