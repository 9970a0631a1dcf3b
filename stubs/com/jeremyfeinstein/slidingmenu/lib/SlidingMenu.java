/*
 * Working replacement for the SlidingMenu library, of which no jar is served: it holds a menu
 * view behind the content view and toggles between them, sliding the content aside to show the
 * menu. Only the members that the app calls.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;

	public interface OnOpenListener {
		void onOpen();
	}

	public interface OnCloseListener {
		void onClose();
	}

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	private final FrameLayout behind;
	private final FrameLayout above;
	private final View shadow;
	private int behindOffset;
	private float fadeDegree;
	private boolean open;
	private OnOpenListener openListener;
	private OnCloseListener closeListener;
	private OnOpenedListener openedListener;
	private OnClosedListener closedListener;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		// While the menu is open, the content takes every touch and a tap on it closes the menu.
		above = new FrameLayout(context) {
			@Override
			public boolean onInterceptTouchEvent(MotionEvent event) {
				return open;
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				if (open && event.getAction() == MotionEvent.ACTION_UP) {
					toggle();
				}
				return open;
			}
		};
		shadow = new View(context);
		addView(behind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(shadow, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.INVISIBLE);
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view);
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view);
	}

	/** The menu always lies on the left here, the one mode the app asks for. */
	public void setMode(int mode) {
	}

	/** The menu opens through toggle() and closes through toggle() or a tap on the content; no drag gesture is kept here. */
	public void setTouchModeAbove(int touchMode) {
	}

	public void setShadowDrawable(int resId) {
		shadow.setBackgroundResource(resId);
	}

	public void setShadowWidthRes(int resId) {
		shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
		shadow.requestLayout();
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		behind.setPadding(0, 0, behindOffset, 0);
	}

	/**
	 * The library fades the menu in as it slides; here the degree only changes the alpha of the
	 * hidden menu when closed, so an open menu always shows at full opacity.
	 */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setOnOpenListener(OnOpenListener listener) {
		openListener = listener;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		closeListener = listener;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}

	/** Toggles between the menu and the content. */
	public void toggle() {
		open = !open;
		// The content slides right by the menu's width, leaving behindOffset of it in view.
		float offset = open ? Math.max(0, getWidth() - behindOffset) : 0;
		above.setTranslationX(offset);
		shadow.setTranslationX(offset - shadow.getLayoutParams().width);
		behind.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
		behind.setAlpha(open ? 1f : 1f - fadeDegree);
		if (open && openListener != null) {
			openListener.onOpen();
		} else if (!open && closeListener != null) {
			closeListener.onClose();
		}
		if (open && openedListener != null) {
			openedListener.onOpened();
		} else if (!open && closedListener != null) {
			closedListener.onClosed();
		}
	}
}
