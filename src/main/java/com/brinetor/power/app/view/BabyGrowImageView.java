/*
 * Lets the user place a bitmap over a crop square by dragging and pinching, with the live
 * transform kept in currentMatrix. Callers call setImageBitmap, then setupImage with the container
 * and title views that the bounds classes read, and touches are ignored until a bitmap is set. The
 * first touch switches the view to matrix scaling and saves the layout's matrix as initMatrix,
 * which is the reference frame when cropSide is 0. Each move rebuilds currentMatrix from
 * savedMatrix plus the gesture, then fitImageToBounds shifts it back against the bounds, and
 * getMatrixValues hands the final transform out.
 */
package com.brinetor.power.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.brinetor.power.app.util.Logger;

/**
 * Image view that the user drags with one finger and pinch-zooms with two. Each move is then
 * corrected so the image stays aligned with a cropSide-sided square, or with its first frame
 * when cropSide is 0.
 */
public class BabyGrowImageView extends ImageView {
	private final String logTag = "babygrow";
	/**
	 * 0 replaces the square with the image's first on-screen frame, taken from initMatrix.
	 */
	int cropSide = 460;
	/**
	 * Null until the first touch; every reset made when cropSide is 0 copies it.
	 */
	Matrix initMatrix;
	Matrix currentMatrix = new Matrix();
	/**
	 * Each move restarts from this snapshot taken at the gesture's start, so offsets and scale
	 * factors are totals since the gesture began, not per event.
	 */
	Matrix savedMatrix = new Matrix();
	/**
	 * 0 idle, 1 drag, 2 pinch.
	 */
	int touchMode = 0;
	/**
	 * Unscaled drawable size; while it is null, isPointInImage rejects every touch.
	 */
	Rect bitmapRect;
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldDist = 1f;
	/**
	 * Created lazily because they read containerView and topView, which are set only in
	 * setupImage.
	 */
	private Bounds viewBounds, imageBounds;

	View topView, containerView;
	private boolean bitmapLoaded;

	private int bitmapWidth, bitmapHeight;

	public BabyGrowImageView(Context context) {
		super(context);
	}

	public BabyGrowImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * An image wider than cropSide is pushed outward until it covers viewBounds on each axis; a
	 * smaller one is pushed back inside. Only one edge per axis is corrected.
	 */
	private void fitImageToBounds() {
		this.ensureViewBounds();

		if (imageBounds == null) {
			imageBounds = new ImageBounds(this, this);
		} else {
			imageBounds.update();
		}
		Logger.logDebug(logTag, "mImageViewRectangle.rentLength ================= " + imageBounds.width);
		// e.g. with the square running from 10 to 470, a 600-wide image at left 30 moves 20 left,
		// and a 300-wide one at left 0 moves 10 right.
		if (imageBounds.width > cropSide) {
			// With cropSide 0 and the image no wider than the first frame, snap back to
			// initMatrix.
			if (cropSide == 0 && imageBounds.width <= viewBounds.right) {
				currentMatrix.set(initMatrix);
			} else {
				if (imageBounds.left > viewBounds.left) {
					currentMatrix.postTranslate(viewBounds.left
							- imageBounds.left, 0);
				} else if (imageBounds.right < viewBounds.right) {
					currentMatrix.postTranslate(viewBounds.right
							- imageBounds.right, 0);
				}
				if (imageBounds.top > viewBounds.top) {
					currentMatrix.postTranslate(0, viewBounds.top - imageBounds.top);
				} else if (imageBounds.bottom < viewBounds.bottom) {
					currentMatrix.postTranslate(0, viewBounds.bottom - imageBounds.bottom);
				}
			}
		} else {
			if (imageBounds.left < viewBounds.left) {
				currentMatrix.postTranslate(viewBounds.left
						- imageBounds.left, 0);
			} else if (imageBounds.right > viewBounds.right) {
				currentMatrix.postTranslate(viewBounds.right
						- imageBounds.right, 0);
			}
			if (imageBounds.top < viewBounds.top) {
				currentMatrix.postTranslate(0, viewBounds.top - imageBounds.top);
			} else if (imageBounds.bottom > viewBounds.bottom) {
				currentMatrix.postTranslate(0, viewBounds.bottom
						- imageBounds.bottom);
			}
		}
	}

	/**
	 * Pivot for the pinch, halfway between the first two pointers, written into point.
	 */
	private void calcMidPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);

	}

	private boolean isPointInImage(float x, float y) {
		if (this.bitmapRect == null)
			return false;
		float[] matriX = new float[9];
		this.currentMatrix.getValues(matriX);
		float left = matriX[Matrix.MTRANS_X];
		float top = matriX[Matrix.MTRANS_Y];
		float right = left + matriX[Matrix.MSCALE_X]
				* this.bitmapRect.width();
		float bottom = top + matriX[Matrix.MSCALE_X]
				* this.bitmapRect.height();

		// An empty or inverted rectangle, e.g. at scale 0, never matches.
		if (left < right && top < bottom)
			if (x >= left && x < right && y >= top && y < bottom)
				return true;

		return false;
	}

	private void ensureViewBounds() {
		if (viewBounds == null) {
			viewBounds = new ContainerBounds(this, this);
		}
	}

	/**
	 * For a nonzero cropSide, centres the unscaled bitmap by translation alone; e.g. a 480-wide
	 * view and a 600-wide bitmap give x = 240 - 300 = -60.
	 */
	public void setupImage(View container, View title, Bitmap bitmapA,
			Display display) {
		int width = this.getWidth();
		int height = this.getHeight();
		this.bitmapWidth = bitmapA.getWidth();
		this.bitmapHeight = bitmapA.getHeight();
		// getDrawable() is dereferenced here, so setImageBitmap must come first.
		this.bitmapRect = getDrawable().getBounds();
		containerView = container;
		topView = title;
		if (this.cropSide != 0) {
			// Before layout the size is 0, so the display's size is used instead, less 66 pixels
			// of height.
			if (width <= 0 || height <= 0) {
				DisplayMetrics dm = new DisplayMetrics();
				display.getMetrics(dm);
				width = dm.widthPixels;
				height = dm.heightPixels - 50 - 16;
			}
			if (width > 0 && height > 0) {
				int x = width / 2 - bitmapA.getWidth() / 2;
				int y = height / 2 - bitmapA.getHeight() / 2;
				currentMatrix.postTranslate(x, y);
				this.setImageMatrix(currentMatrix);
			}
		}
	}

	public Rect getBitmapRect() {
		return bitmapRect;
	}

	public float[] getMatrixValues() {
		float[] value = new float[9];
		currentMatrix.getValues(value);
		return value;
	}

	public int getCropSide() {
		return cropSide;
	}

	public void setCropSide(int cropSide) {
		this.cropSide = cropSide;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Touches are consumed and ignored until a bitmap is set.
		if (!this.bitmapLoaded)
			return true;

		ScaleType scaleType = getScaleType();
		// First touch only: keeping the matrix the old scale type produced as initMatrix stops the
		// image jumping when MATRIX takes over.
		if (scaleType != ScaleType.MATRIX) {
			this.initMatrix = new Matrix(this.getImageMatrix());
			currentMatrix.set(initMatrix);
			this.setImageMatrix(currentMatrix);
			this.setScaleType(ScaleType.MATRIX);
		}

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Created here because a pinch-in with cropSide 0 reads viewBounds.scale before
			// fitImageToBounds runs.
			this.ensureViewBounds();
			if (isPointInImage(event.getX(), event.getY())) {
				savedMatrix.set(currentMatrix);
				startPoint.set(event.getX(), event.getY());
				touchMode = 1;
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// Pinches that start with the fingers under 10 pixels apart are ignored, which keeps
			// oldDist away from 0 in the later division.
			if (oldDist > 10f) {
				savedMatrix.set(currentMatrix);
				calcMidPoint(midPoint, event);
				touchMode = 2;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			// Lifting any finger ends the gesture; the finger left down does not drag until all
			// fingers lift and a new down arrives.
			touchMode = 0;
			if (this != null && this.getDrawable() != null)
				this.bitmapRect = this.getDrawable().getBounds();
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == 1) {
				// e.g. moving from (100,100) to (130,90) shifts the saved image by (30,-10).
				currentMatrix.set(savedMatrix);
				currentMatrix.postTranslate(event.getX() - startPoint.x,
						event.getY() - startPoint.y);
			} else if (touchMode == 2) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					float[] value = new float[9];
					currentMatrix.getValues(value);
					float scaleFactor = newDist / oldDist;
					if (scaleFactor > 1) {
						// value[0] is the current x scale; zooming in applies only while it is
						// below 3.
						if (value[0] >= 3) {
						} else {
							currentMatrix.set(savedMatrix);
							currentMatrix.postScale(scaleFactor, scaleFactor,
									midPoint.x, midPoint.y);
						}
					} else if (scaleFactor == 1) {

					} else if (scaleFactor < 1) {
						float scaleValue = value[0];
						// With cropSide 0 at or below the first scale, this resets and returns
						// before fitImageToBounds. Otherwise shrinking continues only while one
						// scaled side still reaches cropSide, or, for small bitmaps, while scale
						// is above 1.
						if (bitmapWidth > cropSide) {
							// The early return skips fitImageToBounds.
							if ((cropSide == 0 && scaleValue <= viewBounds.scale)) {
								currentMatrix.set(initMatrix);
								this.setImageMatrix(currentMatrix);
								return true;
							} else {
								// e.g. a 1000x800 bitmap at scale 0.5 is 500 wide, so shrinking
								// goes on; at 0.45 both 450 and 360 fall short and the pinch-in is
								// ignored.
								if (bitmapWidth * scaleValue >= cropSide
										|| scaleValue * bitmapHeight >= cropSide) {
									currentMatrix.set(savedMatrix);
									currentMatrix.postScale(scaleFactor,
											scaleFactor, midPoint.x, midPoint.y);
								}
							}

						} else {
							if (scaleValue <= 1) {

							} else {
								currentMatrix.set(savedMatrix);
								currentMatrix.postScale(scaleFactor,
										scaleFactor, midPoint.x, midPoint.y);
							}
						}
					}
				}
			}
			// Runs for every move, including moves with touchMode 0.
			this.fitImageToBounds();
			break;
		}
		// Returning true keeps the rest of the gesture coming to this view.
		this.setImageMatrix(currentMatrix);
		return true;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		this.bitmapLoaded = true;
		super.setImageBitmap(bitmap);
	}
}
