/*
 * LinearLayout that hands every touch event to a GestureDetector with a LayoutGestureListener,
 * which reads calcAngle and activity to turn near-horizontal flings into page changes; events it
 * doesn't consume fall back to LinearLayout.
 */
package com.brinetor.power.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.brinetor.power.app.avtivity.XiufengcaiDetailActivity;

public class GestureLinearLayout extends LinearLayout {

    private GestureDetector detector = new GestureDetector(
            new LayoutGestureListener(GestureLinearLayout.this));
    
    public GestureLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GestureLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

   /**
    * Takes the asin of the vertical gap over the distance, in whole degrees from horizontal; e.g.
    * gaps of 100 and 50 give 26.6, rounded to 27. Differences are truncated to int first, and
    * equal points give a NaN that Math.round turns into 0.
    */
   final int calcAngle(float x1, float y1, float x2, float y2) {
    	int x = (int) Math.abs(x1 - x2);
    	int y = (int) Math.abs(y1 - y2);
    	int a = Math.round((float) (Math.asin(y / Math.sqrt(x * x + y * y)) / Math.PI * 180));
    	Log.v("tag",">>>>>>>>>>>>>>>>>>>>>>>>>>>" + a);

    	return a;
    }
   
    XiufengcaiDetailActivity activity;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (detector.onTouchEvent(event)){
			return true;
		}
		return super.onTouchEvent(event);
	}
	
	public void setActivity(XiufengcaiDetailActivity activity) {
		this.activity = activity;
	}
}
