/*
 * Shared edge, width and scale fields for the crop square and the image rectangle, refreshed by
 * update().
 */
package com.brinetor.power.app.view;

abstract class Bounds {
	float left;
	float right;
	float top;
	float bottom;
	int width;
	float scale;
	final BabyGrowImageView view;

	public Bounds(BabyGrowImageView view) {
		this.view = view;
	}

	abstract void update();
}
