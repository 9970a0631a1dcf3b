package com.brinetor.power.app.avtivity;

class MainMenuCloseListener implements com.jeremyfeinstein.slidingmenu.lib.h{

    final MainActivity activity;
    MainMenuCloseListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void a() {
        activity.homeFragment.onMenuClosed();
    }

}
