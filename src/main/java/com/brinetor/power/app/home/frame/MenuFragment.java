/*
 * Inflates the sliding menu layout and routes each item's clicks to MainActivity, which tells the
 * items apart by view id.
 */
package com.brinetor.power.app.home.frame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.MainActivity;

/**
 * The sliding menu: my account, settings, search and about, each handled by MainActivity.
 */
public class MenuFragment extends Fragment {

	/**
	 * navigation_menu_item03 is not in this list, so it gets no listener here.
	 */
	private static final int[] ITEM_IDS = { R.id.navigation_menu_item01, R.id.navigation_menu_item02,
			R.id.navigation_menu_item04, R.id.navigation_menu_item05 };

	private final MainActivity activity;

	public MenuFragment(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_menu_left, container, false);
		for (int id : ITEM_IDS) {
			// Each id must exist in home_menu_left, because a missing one makes findViewById
			// return null and this call throw.
			view.findViewById(id).setOnClickListener(activity);
		}
		return view;
	}
}
