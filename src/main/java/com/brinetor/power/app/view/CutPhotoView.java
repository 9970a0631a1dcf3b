package com.brinetor.power.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CutPhotoView extends View {

	public CutPhotoView(Context context) {
		super(context);
	}

	public CutPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CutPhotoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Dims everything outside a centred 460-pixel square with four translucent rectangles, then
	 * outlines it in white. 460 is the same value as BabyGrowImageView's default cropSide; e.g.
	 * a 480x800 view gives the square (10, 170) to (470, 630).
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		int vieww = this.getWidth();
		int viewH = this.getHeight();
		
		Paint paint = new Paint();
		paint.setColor(0xb3000000);
		
		canvas.drawRect(0, 0, vieww, (viewH-460)/2, paint);
		canvas.drawRect(0, (viewH-460)/2, (vieww-460)/2, (viewH-460)/2+460, paint);
		canvas.drawRect((vieww-460)/2+460, (viewH-460)/2, vieww, (viewH-460)/2+460, paint);
		canvas.drawRect(0, (viewH-460)/2+460, vieww, viewH, paint);
		
		
		Paint paint1 = new Paint();
		paint1.setColor(0xffffffff);
		canvas.drawLine((vieww-460)/2, (viewH-460)/2, (vieww-460)/2+460, (viewH-460)/2, paint1);
		canvas.drawLine((vieww-460)/2, (viewH-460)/2+460, (vieww-460)/2+460, (viewH-460)/2+460, paint1);
		canvas.drawLine((vieww-460)/2, (viewH-460)/2, (vieww-460)/2, (viewH-460)/2+460, paint1);
		canvas.drawLine((vieww-460)/2+460, (viewH-460)/2, (vieww-460)/2+460, (viewH-460)/2+460, paint1);
	}

}
