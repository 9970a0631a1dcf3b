/*
 * Image rectangle on screen, derived from currentMatrix and bitmapRect, which fitImageToBounds
 * compares with the crop bounds.
 */
package com.brinetor.power.app.view;

import android.graphics.Matrix;

import com.brinetor.power.app.util.Logger;

class ImageBounds extends Bounds {

	final BabyGrowImageView owner;

	ImageBounds(BabyGrowImageView view, BabyGrowImageView owner) {
		super(view);
		this.owner = owner;
		// update() reads owner, so it runs once owner is set
		update();
	}

	@Override
	void update() {
		if (owner.bitmapRect != null) {
			float[] matriX = new float[9];
			owner.currentMatrix.getValues(matriX);
			left = matriX[Matrix.MTRANS_X];
			// topView's height is added, as in ContainerBounds, so both rectangles share one
			// coordinate frame.
			top = matriX[Matrix.MTRANS_Y] + owner.topView.getHeight();
			right = left + matriX[Matrix.MSCALE_X] * owner.bitmapRect.width();
			bottom = top + matriX[Matrix.MSCALE_X] * owner.bitmapRect.height();
			// Truncated to whole pixels; e.g. scale 1.5 on a 301-wide bitmap gives 451.
			width = (int) (right - left);
			Logger.logDebug("babygrow", "(" + left + "," + top + ") -- (" + right + "," + bottom + ")");
		}
	}
}
