package com.brinetor.power.app.view;

import android.graphics.Matrix;

import com.brinetor.power.app.util.Logger;

class ContainerBounds extends Bounds {
	final BabyGrowImageView owner;

	ContainerBounds(BabyGrowImageView view, BabyGrowImageView owner) {
		super(view);
		this.owner = owner;
		// update() reads owner, so it runs once owner is set
		update();
	}

	@Override
	void update() {
		int width = this.owner.containerView.getWidth();
		int height = this.owner.containerView.getHeight();

		// A cropSide square centred in containerView, moved down by topView's height; e.g. width
		// 480 and cropSide 460 give left 10, right 470.
		if (owner.cropSide != 0) {
			this.left = ((width - owner.cropSide) / 2);
			this.top = ((height - owner.cropSide) / 2)
					+ owner.topView.getHeight();
			this.right = ((width - owner.cropSide) / 2) + owner.cropSide;
			this.bottom = ((height - owner.cropSide) / 2) + owner.cropSide
					+ owner.topView.getHeight();
		} else {
			// Reads initMatrix, so this is only valid once a touch has set it; the area extends to
			// the container's bottom.
			float[] value = new float[9];
			owner.initMatrix.getValues(value);
			this.scale = value[0];
			this.left = value[Matrix.MTRANS_X];
			this.top = value[Matrix.MTRANS_Y] + owner.topView.getHeight();
			this.right = left
					+ value[Matrix.MSCALE_X] * owner.bitmapRect.width();
			this.bottom = height;
		}
		Logger.logDebug("babygrow", "(" + left + "," + top + ") ---- (" + right
				+ "," + bottom + ")");
	}
}
