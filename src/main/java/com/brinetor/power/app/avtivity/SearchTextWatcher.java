/*
 * Watches the search field and, before each edit, offers the stored search history in a popup; the
 * other two callbacks only log or do nothing.
 */
package com.brinetor.power.app.avtivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class SearchTextWatcher implements TextWatcher{

    final ItemSearchActivity activity;
    SearchTextWatcher(ItemSearchActivity activity){
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable edt) {
        Log.i("TAG", activity.searchInput.getText().toString());
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Show the saved search history, stored as "|"-separated entries
        if (activity.prefs.getString("searchhistory", null) != null) {
            List<String> historyList = new ArrayList<String>();
            // split takes a regular expression, so the bar is escaped; a bare | would split
            // between every character. Trailing empty pieces are dropped by split and inner ones
            // by the check below, so "a||b|" yields a and b.
            String[] historys = activity.prefs.getString("searchhistory", null).split("\\|");
            for (String history : historys) {
                if (history != null && !history.equals("")) {
                    historyList.add(history);
                }
            }
            if (historyList.size() > 0) {
                activity.historyAdapter.setItems(historyList);
                activity.showHistoryPopup(activity.searchInput);
                activity.autoShow = false;
            }
        }
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }
    
    
}
