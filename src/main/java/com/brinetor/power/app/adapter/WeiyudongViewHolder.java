/*
 * Holds the views of one timeline row, found once per inflation, together with the adapter that
 * created it.
 */
package com.brinetor.power.app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class WeiyudongViewHolder {
	public TextView titleView;
	public TextView monthView;
	public TextView dayView;
	public ImageView thumbView;
	RelativeLayout layout;
	final WeiyudongAdapter adapter;

	WeiyudongViewHolder(WeiyudongAdapter adapter) {
		this.adapter = adapter;
	}
}
