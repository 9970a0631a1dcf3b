/*
 * Pops up the saved search history when the search text is about to change: beforeTextChanged
 * reads the "searchhistory" preference, a "|"-separated string, gives its entries to the
 * activity's history adapter and opens the popup under the search input.
 */
package com.brinetor.power.app.avtivity;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

class SearchHistoryWatcher implements TextWatcher {

	final GlobalSearchActivity activity;

	SearchHistoryWatcher(GlobalSearchActivity globalsearchactivity) {
		activity = globalsearchactivity;
	}

	
	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		if (activity.prefs.getString("searchhistory", null) != null) {
			List<String> histories = new ArrayList<String>();
			// The bar is escaped because split takes a regex, and empty pieces are dropped, so
			// "a||b|" gives [a, b].
			String[] splitHistory = activity.prefs.getString("searchhistory", null)
					.split("\\|");
			for (String theString : splitHistory) {
				if (theString != null && !theString.equals("")) {
					histories.add(theString);
				}
			}
			// autoSearch is cleared only when at least one entry was actually shown.
			if (histories.size() > 0) {
				activity.historyAdapter.setItems(histories);
				activity.showHistoryPopup(activity.searchInput);
				activity.autoSearch = false;
			}

		}
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
