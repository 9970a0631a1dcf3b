/*
 * Relays the sliding menu's closed event to MainActivity's homeFragment, which reacts through its
 * onMenuClosed method.
 */
package com.brinetor.power.app.avtivity;

class MainMenuCloseListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnClosedListener{

    final MainActivity activity;
    MainMenuCloseListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClosed() {
        activity.homeFragment.onMenuClosed();
    }

}
