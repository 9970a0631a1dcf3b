/*
 * Handles taps on a guide page. Only the listener built for position 3 acts: it clears the
 * "isfristuse" flag in the first-use preferences, then replaces the current activity with
 * MainActivity.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.brinetor.power.app.util.CommonUtils;

class GuideStartClickListener implements View.OnClickListener{
    final GuideHelper guide;
    private final int position;
    GuideStartClickListener(GuideHelper guide,int position){
        this.guide = guide;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        // Listeners for any other position do nothing on click, so taps on the earlier guide pages
        // are ignored.
        if(this.position==3){
            //标志以后不是第一次进入
            SharedPreferences preferences = CommonUtils.getFirstUsePreferences(this.guide.activity.getApplicationContext());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isfristuse", false);
            editor.commit();
            Intent intent=new Intent(guide.activity, MainActivity.class);
            guide.activity.startActivity(intent);
            guide.activity.finish();
        }
    }
}
