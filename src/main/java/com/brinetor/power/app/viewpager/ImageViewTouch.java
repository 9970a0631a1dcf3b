/*
 * Keeps two matrices. baseMatrix is recomputed whenever the bitmap or view size changes and fits
 * the bitmap centred; suppMatrix accumulates pinch, double-tap and drag transforms. applyMatrix
 * multiplies the two into drawMatrix and installs it. Touches go to a ScaleGestureDetector first,
 * and to a GestureDetector only when no pinch is in progress. Every zoom or pan is followed by
 * keepInView, and canScrollHorizontally reads the resulting rectangle to tell a parent pager
 * whether a drag belongs to the image.
 */
package com.brinetor.power.app.viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose bitmap fits the view and can be zoomed by pinching or a double tap (up to
 * four times) and moved by dragging while zoomed. Inside a MyViewPager a drag pans the image until
 * its edge shows; after that the pager turns the page.
 */
public class ImageViewTouch extends ImageView {
	/**
	 * Upper bound on suppMatrix's scale, applied in zoomBy; the lower bound of 1 is written
	 * directly there.
	 */
	private static final float MAX_ZOOM = 4f;

	/** The bitmap on screen. */
	public final DisplayedImage displayedImage = new DisplayedImage();

	/** Fits the bitmap into the view, centred. */
	private final Matrix baseMatrix = new Matrix();
	/** The user's zoom and pan on top of baseMatrix. */
	private final Matrix suppMatrix = new Matrix();
	/**
	 * Scratch matrix reused by imageRect and applyMatrix instead of allocating on every touch. Its
	 * content is only meaningful right after it has been set.
	 */
	private final Matrix drawMatrix = new Matrix();
	/**
	 * Scratch buffer for Matrix.getValues in getScale.
	 */
	private final float[] values = new float[9];
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public ImageViewTouch(Context context) {
		super(context);
		init(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// The MATRIX scale type makes ImageView draw through setImageMatrix; any other scale type
		// would ignore the matrices.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// getScaleFactor is relative to the previous event, so successive calls
						// multiply into the current scale.
						zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
						return true;
					}
				});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// GestureDetector's distances are old position minus new position, so they are
				// negated to move the image with the finger.
				panBy(-distanceX, -distanceY);
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// At any zoom above 1, a double tap goes back to the fit; at the fit, it doubles
				// the zoom centred on the tap point.
				if (getScale() > 1f) {
					suppMatrix.reset();
					applyMatrix();
				} else {
					zoomBy(2f, e.getX(), e.getY());
				}
				return true;
			}
		});
	}

	/**
	 * Shows the bitmap fitted to the view; resetZoom drops the user's zoom and pan as well.
	 */
	public void resetImage(Bitmap bitmap, boolean resetZoom) {
		// Set before fitBaseMatrix runs below, so the fit uses the new bitmap's size.
		displayedImage.image = bitmap;
		// The bitmap is wrapped with the view's resources so the drawable takes their density; a
		// null bitmap clears the drawable.
		super.setImageDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
		// With resetZoom false, the existing zoom and pan are reapplied on top of the new fit,
		// with no keepInView correction.
		if (resetZoom) {
			suppMatrix.reset();
		}
		fitBaseMatrix();
		applyMatrix();
	}

	/** Removes the image and any zoom. */
	public void clear() {
		resetImage(null, true);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		resetImage(bitmap, true);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Before the first layout, width and height are 0 and fitBaseMatrix leaves baseMatrix as
		// identity; this call refits once the real size is known.
		fitBaseMatrix();
		applyMatrix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no bitmap, the view behaves as a plain ImageView.
		if (displayedImage.image == null) {
			return super.onTouchEvent(event);
		}
		scaleDetector.onTouchEvent(event);
		// Skipping the gesture detector during a pinch stops the two-finger movement from also
		// panning through onScroll or counting as a double tap.
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		// Touches are always consumed while an image is shown, so the view keeps receiving the
		// rest of the gesture.
		return true;
	}

	/**
	 * True while part of the zoomed image is hidden on that side, so a parent pager lets the drag
	 * pan the image instead of turning the page.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF rect = imageRect();
		if (rect == null) {
			return false;
		}
		// A negative direction asks about content hidden to the left. The half-pixel margin
		// absorbs float rounding after keepInView snaps an edge to 0 or to the width. At the fit,
		// rect.left is 0, so both sides answer false and the pager takes the drag.
		if (direction < 0) {
			return rect.left < -0.5f;
		}
		return rect.right > getWidth() + 0.5f;
	}

	private float getScale() {
		suppMatrix.getValues(values);
		// Only the x scale is read. suppMatrix is only ever scaled uniformly, so the x and y
		// scales match.
		return values[Matrix.MSCALE_X];
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		float scale = getScale();
		// Clamps the resulting scale to between 1 and MAX_ZOOM. At scale 3, a factor of 2 gives a
		// target of 4, so the applied ratio is 4/3 rather than 2.
		float target = Math.max(1f, Math.min(MAX_ZOOM, scale * factor));
		// Scaling about the focus point keeps the point under the fingers fixed, before keepInView
		// shifts the image.
		suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
		keepInView();
		applyMatrix();
	}

	private void panBy(float dx, float dy) {
		// The translation is in view pixels because postTranslate applies after the existing zoom.
		suppMatrix.postTranslate(dx, dy);
		keepInView();
		applyMatrix();
	}

	private void fitBaseMatrix() {
		baseMatrix.reset();
		Bitmap bitmap = displayedImage.image;
		int width = getWidth();
		int height = getHeight();
		if (bitmap == null || width == 0 || height == 0) {
			return;
		}
		// The smaller ratio fits the whole bitmap. A 1000x500 bitmap in a 720x1280 view gets
		// min(0.72, 2.56) = 0.72 and is drawn at 720x360.
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		baseMatrix.postScale(scale, scale);
		// Splits the leftover space evenly: in that example, (720-720)/2 = 0 horizontally and
		// (1280-360)/2 = 460 vertically.
		baseMatrix.postTranslate((width - bitmap.getWidth() * scale) / 2f,
				(height - bitmap.getHeight() * scale) / 2f);
	}

	/** Where the image lies in the view now, or null without one. */
	private RectF imageRect() {
		Bitmap bitmap = displayedImage.image;
		if (bitmap == null) {
			return null;
		}
		// This is the same product that applyMatrix installs, so the rectangle matches what is
		// drawn.
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawMatrix.mapRect(rect);
		return rect;
	}

	/** Centres the image along a side smaller than the view and closes gaps along a larger one. */
	private void keepInView() {
		RectF rect = imageRect();
		if (rect == null) {
			return;
		}
		float dx = 0;
		float dy = 0;
		// An image no wider than the view is centred whatever the pan. For example, a rect 360
		// wide at left 100 in a 720 view gets dx = 180 - 100 = 80. A wider image may be panned,
		// but never so far that a gap opens at either edge.
		if (rect.width() <= getWidth()) {
			dx = (getWidth() - rect.width()) / 2f - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < getWidth()) {
			dx = getWidth() - rect.right;
		}
		// The same rules apply vertically.
		if (rect.height() <= getHeight()) {
			dy = (getHeight() - rect.height()) / 2f - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		// The correction goes into suppMatrix, so baseMatrix remains a pure fit.
		suppMatrix.postTranslate(dx, dy);
	}

	private void applyMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		setImageMatrix(drawMatrix);
	}

	/**
	 * Holds the bitmap an ImageViewTouch shows.
	 */
	public static class DisplayedImage {
		/**
		 * Package-private, so ImageViewTouch writes it directly while outside code only reads it
		 * through getImage.
		 */
		Bitmap image;

		public Bitmap getImage() {
			return image;
		}

		/** Frees the bitmap; the view must be cleared before it draws again. */
		public void recycle() {
			// Once the field is null, the view stops zooming and reports no horizontal scroll
			// until resetImage sets a new bitmap.
			if (image != null) {
				image.recycle();
				image = null;
			}
		}
	}
}
