package com.brinetor.power.app.tabview;

import android.content.Context;
import android.widget.TextView;

import com.brinetor.power.app.R;

/**
 * Width is capped by the owning indicator's maxTabWidth.
 */
class TabView extends TextView {
 int index;
 final CopyOfTabPageIndicator indicator;
 
 public TabView(CopyOfTabPageIndicator  indicator , Context context )
 {
	 super(context , null , R.attr.vpiTabPageIndicatorStyle);
	 this.indicator = indicator;
 }
 
 public int getIndex(){
	 return this.index;
 }
 public void onMeasure(int widthMeasureSpec , int heightMeasureSpec)
 {
	 super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	 // Measure again at exactly the cap only when the natural width is over it. A cap of zero or
	 // less means no limit.
	 if(this.indicator.maxTabWidth > 0 && getMeasuredWidth()> this.indicator.maxTabWidth)
	 {
		  super.onMeasure( android.view.View.MeasureSpec.makeMeasureSpec(this.indicator.maxTabWidth , 1073741824), heightMeasureSpec);
	 }
 }
}
