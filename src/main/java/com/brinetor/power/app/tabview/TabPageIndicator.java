/*
 * A horizontally scrolling strip of TabView tabs kept in step with a ViewPager. setViewPager makes
 * this the pager's page-change listener and builds one tab per page through updateTabs. A tab tap
 * goes to tabClickListener and a swipe arrives in onPageSelected; both end in setCurrentItem,
 * which marks the chosen tab and posts a scroll to it. onMeasure sets the shared maxTabWidth that
 * each TabView reads while it measures, and pager events are passed on to the listener given to
 * setOnPageChangeListener.
 */
package com.brinetor.power.app.tabview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinetor.power.app.R;
import com.brinetor.power.app.avtivity.XiangshijieCategoryPagerAdapter;

public class TabPageIndicator extends HorizontalScrollView implements
		TabPageChangeListener {

	/**
	 * Used for any page whose adapter returns a null title.
	 */
	private static final CharSequence defaultTitle = "dfgdgf";
	/**
	 * Built with a reference to this indicator and replaced by the two-argument setViewPager. It
	 * must be set before updateTabs runs, because addTab hands the current value to each new tab.
	 */
	private View.OnClickListener tabClickListener = new TabViewClickListener(
			this);

	/**
	 * Holds only TabView children, one per page in page order, so child i is page i.
	 */
	private final TabContainerLayout tabContainer;
	/**
	 * The single pending scroll, kept so it can be cancelled or posted again.
	 */
	Runnable scrollRunnable;
	ViewPager viewPager;
	/**
	 * Re-applied by updateTabs and after a width change, so it outlives a rebuild of the tabs.
	 */
	private int selectedIndex;
	private ViewPager.OnPageChangeListener pageChangeListener;
	TabReselectListener reselectListener;
	/**
	 * Set by every onMeasure before the tabs are measured, then read by each TabView; -1 means no
	 * cap.
	 */
	int maxTabWidth;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabContainer = new TabContainerLayout(context, R.attr.vpiTabPageIndicatorStyle);
		// The container can grow wider than this view, which is what lets it scroll.
		addView(this.tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

	}
	

	// Posts a scroll that brings the given tab into view
	private void scrollToTab(int position) {
		// getChildAt gives null for an index with no tab, and that null is passed to
		// ScrollToTabRunnable as it is.
		View tabView = this.tabContainer.getChildAt(position);
		// Drop any pending scroll so only the latest selection moves the strip.
		if (this.scrollRunnable != null) {
			removeCallbacks(this.scrollRunnable);
		}
		this.scrollRunnable = new ScrollToTabRunnable(this, tabView);
		// Posted to the view's message queue instead of run at once; the runnable is kept so a
		// later call or a detach can remove it.
		post(this.scrollRunnable);
	}

	private void addTab(int index, CharSequence text, int iconResId) {
		// Each tab gets this indicator so that its own onMeasure can read maxTabWidth.
		TabView tabView = new TabView(this, getContext());
		// Set directly on the field; getIndex later reports it to click listeners.
		tabView.index = index;
		// Focusable, so the tabs can be reached with a D-pad or keyboard.
		tabView.setFocusable(true);
		tabView.setOnClickListener(this.tabClickListener);
		tabView.setText(text);

		// An id of 0 means no icon; any other id puts that drawable left of the text at its
		// intrinsic size.
		if (iconResId != 0) {
			tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
		}
		// Zero width with weight 1 splits the width equally when the viewport is filled.
		this.tabContainer
				.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
	}

	/**
	 * Needs a bound viewPager with an adapter. Call it after the adapter's titles or count change.
	 */
	public void updateTabs() {
		// The strip is rebuilt from scratch, so earlier tabs and their state are dropped.
		this.tabContainer.removeAllViews();
		// Throws NullPointerException if no pager is bound yet.
		PagerAdapter adapter = this.viewPager.getAdapter();
		TabIconProvider iconProvider = null;

		// The adapter can also supply icons by implementing TabIconProvider; otherwise every tab
		// gets 0.
		if ((adapter instanceof TabIconProvider)) {
			iconProvider = (TabIconProvider) adapter;
		}
		int count = adapter.getCount();
		Log.v("tag", ">>>>>>adapter>>>>>count="+count);
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			Log.v("tag", ">>>>>>>>>>>title="+title);
			if (title == null) {
				title = defaultTitle;
			}

			addTab(i, title,
					iconProvider != null ? iconProvider.getIconResId(i) : 0);
		}
		// For example, with 3 pages and selectedIndex 5, 5 > 3, so it becomes 2.
		if (this.selectedIndex > count) {
			this.selectedIndex = (count - 1);
		}
		// Also pushes the index into the ViewPager and scrolls to that tab.
		setCurrentItem(this.selectedIndex);
		// Asks for a new layout so the rebuilt tabs are measured against the cap for the new
		// count.
		requestLayout();
	}

	/**
	 * Reposts a scroll that was cancelled when the view was detached.
	 */
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (this.scrollRunnable != null) {
			post(this.scrollRunnable);
		}
	}

	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Removing the pending scroll keeps it from running on a detached view; the field keeps it
		// so onAttachedToWindow can post it again.
		if (this.scrollRunnable != null) {
			removeCallbacks(this.scrollRunnable);
		}
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = android.view.View.MeasureSpec
				.getMode(widthMeasureSpec);
		// An exact width makes the strip stretch: fill-viewport widens the container to at least
		// this view's width, so the weighted tabs share the spare room.
		boolean isFill = widthMode == MeasureSpec.EXACTLY;
		setFillViewport(isFill);

		// Counts the tabs updateTabs built; this is 0 before any pager is bound.
		int childCount = this.tabContainer.getChildCount();

		// Cap each tab's width when several tabs share a bounded width
		if ((childCount > 1)
				&& ((widthMode == MeasureSpec.EXACTLY) || (widthMode == MeasureSpec.AT_MOST))) {
			// For example, a width of 1000 caps each tab at 400 with three or more tabs, or 500
			// with two.
			if (childCount > 2) {
				this.maxTabWidth = ((int) (0.4F * MeasureSpec
						.getSize(widthMeasureSpec)));
			} else {
				this.maxTabWidth = (MeasureSpec.getSize(widthMeasureSpec) / 2);
			}
		} else {
			// -1 turns off the cap, because TabView only applies a positive value.
			this.maxTabWidth = -1;
		}

		// Capture the width before measuring so a resize can be detected.
		int oldWidth = getMeasuredWidth();
		// Measures the container and its tabs, which read the maxTabWidth set just above.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int newWidth = getMeasuredWidth();

		// After a width change, re-select so the selected tab is re-centred (once a pager is bound).
		if ((isFill) && (oldWidth != newWidth) && (this.viewPager != null))
			setCurrentItem(this.selectedIndex);
	}

	/**
	 * Passed straight through; the indicator itself does nothing with scroll state.
	 */
	public void onPageScrollStateChanged(int arg0) {
		if (this.pageChangeListener != null) {
			this.pageChangeListener.onPageScrollStateChanged(arg0);
		}
	}

	/**
	 * Forwarded as it is; the strip does not follow the finger between pages and moves only when a
	 * page is selected.
	 */
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		if (this.pageChangeListener != null) {
			this.pageChangeListener.onPageScrolled(arg0, arg1, arg2);
		}
	}

	/**
	 * Keeps the tab highlight in step with swipes, then forwards the event.
	 */
	public void onPageSelected(int arg0) {
		// The pager is already on arg0, so the pager call inside setCurrentItem does not start
		// another round.
		setCurrentItem(arg0);
		Log.v("tag", ">>>>>>>>>>>>>onPageSelected");
		if (this.pageChangeListener != null)
			this.pageChangeListener.onPageSelected(arg0);
	}

	/**
	 * Throws if no pager is bound. The adapter must be a XiangshijieCategoryPagerAdapter or the
	 * cast throws.
	 */
	public void setCurrentItem(int item) {
		if (this.viewPager == null) {
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		XiangshijieCategoryPagerAdapter vpAdapter = (XiangshijieCategoryPagerAdapter) this.viewPager
				.getAdapter();
		// Stored before the pager call, so the re-entrant call sees the same index.
		this.selectedIndex = item;
		// If the page changes, the ViewPager calls onPageSelected, which re-enters here once with
		// the same item.
		this.viewPager.setCurrentItem(item);

		// An item with no matching tab leaves every tab unselected, and no scroll is posted.
		int tabCount = this.tabContainer.getChildCount();

		for (int i = 0; i < tabCount; i++) {
			View tabView = this.tabContainer.getChildAt(i);
			boolean isSelected = i == item;
			// Sets the selected state that the tab style's drawables and text colors can react to.
			tabView.setSelected(isSelected);

			// Only the chosen tab posts a scroll, so one pass posts at most one.
			if (isSelected)
				scrollToTab(item);
		}
	}

	public void setOnPageChangeListener(
			ViewPager.OnPageChangeListener listener) {
		// Receives every event the pager sends here; for onPageSelected it runs after the
		// indicator's own handling.
		this.pageChangeListener = listener;
	}

	public void setOnTabReselectedListener(TabReselectListener tabReselectListener) {
		// Kept in a package-visible field, so the tab click handling in this package can reach it.
		this.reselectListener = tabReselectListener;
	}

	/**
	 * Takes over the pager's single page-change listener. Callers register through
	 * setOnPageChangeListener to still get events.
	 */
	public void setViewPager(ViewPager pager) {
		if (this.viewPager != null) {
			// Unhook the previous pager so it stops driving this indicator.
			this.viewPager.setOnPageChangeListener(null);
		}
		// updateTabs reads the adapter, so a pager without one is refused here.
		if (pager.getAdapter() == null) {
			throw new IllegalStateException(
					"ViewPager does not have adapter instance.");
		}
		this.viewPager = pager;
		Log.v("tag", ">>>>>>>>>>>mViewPager="+this.viewPager);
		pager.setOnPageChangeListener(this);
		// Builds the tabs and applies selectedIndex, which also moves the new pager: a pager bound
		// while selectedIndex is 2 jumps to page 2.
		updateTabs();
	}

	/**
	 * Like setViewPager(pager), but a tap on a tab goes to the given listener instead; it gets the
	 * TabView, whose getIndex() names the page.
	 */
	public void setViewPager(ViewPager pager, View.OnClickListener listener) {
		// Must be set before the call below, because updateTabs hands the current listener to each
		// tab it builds; tabs built earlier keep the old listener.
		this.tabClickListener = listener;
		setViewPager(pager);
	}

/**
 * Width is capped by the owning indicator's maxTabWidth.
 */
public static class TabView extends TextView {
 /**
  * Set by addTab after construction; it is the page this tab stands for.
  */
 int index;
 /**
  * Lets onMeasure read maxTabWidth from the owning strip.
  */
 final TabPageIndicator indicator;
 
 public TabView(TabPageIndicator  indicator , Context context )
 {
	 // Styled through the vpiTabPageIndicatorStyle theme attribute, so text, background and
	 // padding come from the theme.
	 super(context , null , R.attr.vpiTabPageIndicatorStyle);
	 this.indicator = indicator;
 }
 
 public int getIndex(){
	 return this.index;
 }
 public void onMeasure(int widthMeasureSpec , int heightMeasureSpec)
 {
	 // For example, with a cap of 400 a tab that measures 520 is measured again at exactly 400,
	 // while a tab at 300 keeps 300.
	 super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	 // Measure again at exactly the cap only when the natural width is over it. A cap of zero or
	 // less means no limit.
	 if(this.indicator.maxTabWidth > 0 && getMeasuredWidth()> this.indicator.maxTabWidth)
	 {
		  super.onMeasure( android.view.View.MeasureSpec.makeMeasureSpec(this.indicator.maxTabWidth , MeasureSpec.EXACTLY), heightMeasureSpec);
	 }
 }
}
}
