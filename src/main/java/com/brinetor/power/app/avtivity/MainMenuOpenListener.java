package com.brinetor.power.app.avtivity;

class MainMenuOpenListener implements com.jeremyfeinstein.slidingmenu.lib.j{

    final MainActivity activity;
    MainMenuOpenListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void a() {
        activity.homeFragment.onMenuOpened();
    }

}
