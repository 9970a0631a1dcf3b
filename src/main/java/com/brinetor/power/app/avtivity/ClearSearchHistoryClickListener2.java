package com.brinetor.power.app.avtivity;

import android.view.View;

class ClearSearchHistoryClickListener2 implements View.OnClickListener{

    final ItemSearchActivity activity;
    ClearSearchHistoryClickListener2(ItemSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.historyDialog.dismiss();
        activity.prefs.edit().remove("searchhistory").commit();
    }

}
