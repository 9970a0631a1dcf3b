/*
 * When a history row is tapped, closes historyDialog and copies the row's tag text into
 * searchInput; each row view must carry a non-null tag.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;
import android.widget.AdapterView;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener{

    final ItemSearchActivity activity;
    SearchHistoryItemClickListener(ItemSearchActivity activity){
        this.activity = activity;
    }
     @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.historyDialog.dismiss();
        activity.searchInput.setText(view.getTag().toString());
    }

}
