/*
 * Tapping a suggestion row closes historyPopup and puts the row's tag text into searchInput; the
 * row view's tag must not be null, since toString is called on it.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;
import android.widget.AdapterView;

class SearchSuggestionClickListener implements AdapterView.OnItemClickListener{

    final ItemSearchActivity activity;
    
    SearchSuggestionClickListener(ItemSearchActivity activity){
        this.activity = activity;
    }
    
     @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.historyPopup.dismiss();
        activity.searchInput.setText(view.getTag().toString());
    }

}
