/*
 * onTouchEvent turns vertical finger movement into a header height at the top of the list or a
 * footer bottom margin at the end. In both cases the Scroller animates the part back in
 * computeScroll. The states NORMAL, READY and LOADING drive the hint text, arrow and spinner. The
 * refreshing and loadingMore flags stop a pull from starting a second request until stopRefresh or
 * stopLoadMore clears them. lastY is shared across touch events and reset to -1 on release.
 */
package com.brinetor.power.app.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.brinetor.power.app.R;

/**
 * A ListView with a header that asks for a refresh when pulled down past its own height and
 * released, and a footer ("查看更多") that asks for more rows when tapped or pulled up at the end
 * of the list. Both report to the XListViewListener; the screen ends each with stopRefresh or
 * stopLoadMore.
 */
public class XListView extends ListView {
	/**
	 * These constants are the header and footer states: idle, past the release threshold, and
	 * waiting for the listener's work.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;
	/** Finger travel is divided by this, so header and footer follow the finger more slowly. */
	private static final float PULL_RATIO = 1.8f;
	/** Pulled up further than this (px) at the end and released, the footer loads more. */
	private static final int PULL_LOAD_DELTA = 50;
	private static final int SCROLL_DURATION = 400;

	private XListViewListener listener;
	private final Scroller scroller;
	/** Which part the scroller is closing: the header (true) or the footer (false). */
	private boolean scrollingHeader;
	/**
	 * Raw Y of the previous touch event, or -1 when no gesture is in progress.
	 */
	private float lastY = -1;

	/** Sized to the pulled distance; its content stays 60dp high and shows from the bottom. */
	private final View headerBox;
	private final View headerContent;
	private final ImageView headerArrow;
	private final ProgressBar headerProgress;
	private final TextView headerHint;
	private final TextView headerTime;
	private int headerState = STATE_NORMAL;
	private boolean pullRefreshEnabled = true;
	/**
	 * Set by a release that triggers onRefresh and cleared by stopRefresh. While it is set,
	 * pulling no longer resizes the header.
	 */
	private boolean refreshing = false;

	private final View footerView;
	/** Its bottom margin is the distance pulled up. */
	private final View footerContent;
	private final ProgressBar footerProgress;
	private final TextView footerHint;
	private boolean pullLoadEnabled = false;
	/**
	 * Set by startLoadMore and cleared by stopLoadMore or setPullLoadEnable. While set, a pull
	 * cannot start another load, and the footer state stays frozen.
	 */
	private boolean loadingMore = false;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context, new DecelerateInterpolator());
		LayoutInflater inflater = LayoutInflater.from(context);

		headerBox = inflater.inflate(R.layout.xlistview_header, null);
		headerContent = headerBox.findViewById(R.id.xlistview_header_content);
		headerArrow = (ImageView) headerBox.findViewById(R.id.xlistview_header_arrow);
		headerProgress = (ProgressBar) headerBox.findViewById(R.id.xlistview_header_progressbar);
		headerHint = (TextView) headerBox.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerBox.findViewById(R.id.xlistview_header_time);
		// ListView measures a header of height 0 as unbounded, so the size is set one level down.
		LinearLayout header = new LinearLayout(context);
		header.addView(headerBox, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0));
		// The header is added as not selectable, so taps on it produce no item click.
		addHeaderView(header, null, false);

		footerView = inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		// A tap loads more just as a pull does, but only while pull-load is enabled, which
		// startLoadMore checks.
		footerView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footerView, null, false);
		// The footer starts hidden until the screen calls setPullLoadEnable(true).
		setPullLoadEnable(false);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	/** Off hides the header content, so nothing shows when the list is pulled down. */
	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	/** Off hides the footer; on shows it idle ("查看更多"), ending any load in progress. */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		loadingMore = false;
		if (enable) {
			footerContent.setVisibility(View.VISIBLE);
			setFooterState(STATE_NORMAL);
		} else {
			footerContent.setVisibility(View.GONE);
		}
	}

	/** Ends a refresh: the header closes and shows its normal hint again. */
	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			setHeaderState(STATE_NORMAL);
			resetHeaderHeight();
		}
	}

	/** Ends a load of more rows: the footer shows "查看更多" again. */
	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			setFooterState(STATE_NORMAL);
		}
	}

	/** Ends whichever of refresh and load-more is running. */
	public void finishLoading() {
		stopRefresh();
		stopLoadMore();
	}

	/** Text shown after "上次更新时间：" in the header. */
	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose ACTION_DOWN did not reach this view, so the first move does not
		// jump.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// deltaY is positive when the finger moves down. With PULL_RATIO 1.8, a 90px move
			// changes the header height or footer margin by 50px.
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header grows only at the top. Once it is open, upward moves shrink it again, and
			// setHeaderHeight stops it at zero.
			if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0
					&& (headerHeight() > 0 || deltaY > 0)) {
				setHeaderHeight(headerHeight() + (int) (deltaY / PULL_RATIO));
				// Keeps the growing header at the top of the list.
				setSelection(0);
			} else if (pullLoadEnabled && !loadingMore
					&& getLastVisiblePosition() == getCount() - 1
					&& (footerMargin() > 0 || deltaY < 0)) {
				// Subtracting deltaY makes an upward move grow the margin. For example, a -90px
				// move raises it by 50px.
				setFooterMargin(footerMargin() - (int) (deltaY / PULL_RATIO));
			}
			break;
		default: // ACTION_UP and ACTION_CANCEL
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// A release with the header taller than its content starts a refresh. Either way,
				// the header is then animated closed or to its resting height.
				if (pullRefreshEnabled && !refreshing
						&& headerHeight() > headerContent.getHeight()) {
					refreshing = true;
					setHeaderState(STATE_LOADING);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			if (getLastVisiblePosition() == getCount() - 1) {
				// For example, a 60px margin exceeds PULL_LOAD_DELTA of 50 and loads more, while a
				// 40px margin just springs back.
				if (pullLoadEnabled && !loadingMore && footerMargin() > PULL_LOAD_DELTA) {
					startLoadMore();
				}
				resetFooterMargin();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Each frame applies the scroller's current value to whichever part scrollingHeader names,
		// and asks for another frame until the animation ends.
		if (scroller.computeScrollOffset()) {
			if (scrollingHeader) {
				setHeaderHeight(scroller.getCurrY());
			} else {
				setFooterMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	/**
	 * Reached from a footer tap or a pull-up release. Only pullLoadEnabled is checked here, and
	 * the footer shows its spinner before the listener is told.
	 */
	private void startLoadMore() {
		if (!pullLoadEnabled) {
			return;
		}
		loadingMore = true;
		setFooterState(STATE_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private int headerHeight() {
		return headerBox.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// Negative values from an upward drag or the scroller are clamped, so the header never
		// gets a negative height.
		if (height < 0) {
			height = 0;
		}
		headerBox.getLayoutParams().height = height;
		headerBox.requestLayout();
		// During a refresh the state stays LOADING however the header moves.
		if (pullRefreshEnabled && !refreshing) {
			setHeaderState(height > headerContent.getHeight() ? STATE_READY : STATE_NORMAL);
		}
	}

	/** Closes the header, or while refreshing brings it back to the content's full height. */
	private void resetHeaderHeight() {
		int height = headerHeight();
		int finalHeight = 0;
		if (refreshing) {
			// While refreshing, a header taller than the content shrinks to the content's height,
			// and a shorter one is left as it is. For example, a height of 150 with content 60
			// animates by -90 to 60, while a height of 40 stays 40.
			finalHeight = Math.min(height, headerContent.getHeight());
		}
		// If the header is already at its target, no animation starts and scrollingHeader keeps
		// its old value.
		if (height == finalHeight) {
			return;
		}
		scrollingHeader = true;
		// The scroller only produces values; computeScroll applies them, which is why invalidate
		// follows.
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void setHeaderState(int state) {
		// Skipping a repeated state avoids resetting the hint text and visibility on every move
		// event.
		if (state == headerState) {
			return;
		}
		headerState = state;
		headerArrow.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		headerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		// The arrow turns over once a release would refresh.
		headerArrow.setRotation(state == STATE_READY ? 180 : 0);
		if (state == STATE_READY) {
			headerHint.setText(R.string.xlistview_header_hint_ready);
		} else if (state == STATE_LOADING) {
			headerHint.setText(R.string.xlistview_header_hint_loading);
		} else {
			headerHint.setText(R.string.xlistview_header_hint_normal);
		}
	}

	private int footerMargin() {
		// The cast requires the footer content's layout params to be LinearLayout.LayoutParams.
		return ((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin;
	}

	private void setFooterMargin(int margin) {
		if (margin < 0) {
			margin = 0;
		}
		((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin = margin;
		footerContent.requestLayout();
		// While loading, the footer keeps its spinner whatever the margin.
		if (pullLoadEnabled && !loadingMore) {
			setFooterState(margin > PULL_LOAD_DELTA ? STATE_READY : STATE_NORMAL);
		}
	}

	private void resetFooterMargin() {
		int margin = footerMargin();
		// Only a positive margin is animated back. At zero no scroll starts, so a header animation
		// in progress keeps scrollingHeader.
		if (margin > 0) {
			scrollingHeader = false;
			scroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
			invalidate();
		}
	}

	/** Loading shows the spinner in place of the hint. */
	private void setFooterState(int state) {
		footerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		footerHint.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		footerHint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}
}
