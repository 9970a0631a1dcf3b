/*
 * Click handler that closes the search history popup and deletes the stored history, so the text
 * watcher finds no saved entries afterwards.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;

class ClearSearchSuggestionClickListener implements View.OnClickListener{

    final ItemSearchActivity activity;
    
    ClearSearchSuggestionClickListener(ItemSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.historyPopup.dismiss();
        activity.prefs.edit().remove("searchhistory").commit();
    }

}
