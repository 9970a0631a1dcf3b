/*
 * Clears the stored search history: it closes historyDialog, then removes the "searchhistory" key
 * from prefs.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;

class ItemSearchClearHistoryListener implements View.OnClickListener{

    final ItemSearchActivity activity;
    ItemSearchClearHistoryListener(ItemSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.historyDialog.dismiss();
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        activity.prefs.edit().remove("searchhistory").commit();
    }

}
