/*
 * Relays the sliding menu's opened event to MainActivity's homeFragment, which reacts through its
 * onMenuOpened method.
 */
package com.brinetor.power.app.avtivity;

class MainMenuOpenListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenedListener{

    final MainActivity activity;
    MainMenuOpenListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onOpened() {
        activity.homeFragment.onMenuOpened();
    }

}
