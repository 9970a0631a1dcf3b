/*
 * Row of page-indicator dots, one ImageView per page, with the current page drawn with selectedRes
 * and the rest with normalRes. Callers set both images with setImageResources and the page count
 * with setCount, then call setCurrentPage, which rebuilds every dot from scratch. Above 30 pages,
 * only the group of 30 that holds the current page is shown.
 */
package com.brinetor.power.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brinetor.power.app.R;

/**
 * 页面下拉显示滚动条自定义
 *
 */
public class PageControlView extends LinearLayout {

	private Context context;
	/**
	 * Left and right margin in pixels given to each dot; 0 leaves the default margins.
	 */
	private int gap=0;
	private int count;
	
	private final int maxDots = 30; //最多30个点
	
	/**
	 * -1 marks an unset image, and setCurrentPage refuses to draw until both images are set.
	 */
	private int normalRes = -1;
	private int selectedRes= -1;
	
	public PageControlView(Context context, AttributeSet attrs, int gap) {
		super(context, attrs);
		setContext(context);
		this.gap = gap;
	}

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PageControlView);
		// Reads the first attribute of the PageControlView styleable as a pixel dimension,
		// truncated, or 0 if it is absent.
		gap= (int) a.getDimension(0, 0f);
        a.recycle();
		setContext(context);
	}
	
	public PageControlView(Context context) {
		super(context);
		setContext(context);
	}
	
	private void setContext(Context context){
		this.context = context;
	}
	
	/**
	 * Removes and recreates all dots on each call; weight 1.0 spreads them evenly across the
	 * width.
	 */
	private void rebuildDots(int currentIndex){
		this.removeAllViews();	//移除以前所有显示点
		if(count > maxDots){
			// e.g. 65 pages leave a last group of 65 % 30 = 5, so page 62 shows five dots with 62
			// % 30 = 2 selected, while page 40 gets a full 30 with 10 selected. When count is a
			// multiple of 30 the remainder is 0, so every page below count takes the full-group
			// branch.
			if((count - currentIndex) <= count%maxDots){	//当前页在最后不足30个的一组
				// 创建点示图并添加
				for (int i = 0; i < count%maxDots; i++) {
					ImageView imageView = new ImageView(this.context);
					LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT, 1.0F);
					if(gap!=0)
						params.setMargins(gap,0,gap, 0);
					imageView.setLayoutParams(params);
					// Reduced on the first pass and then constant, giving the dot's position
					// within its group.
					if(currentIndex >= maxDots)
						currentIndex = currentIndex%maxDots;
					if (currentIndex == i) {
						imageView.setImageResource(this.selectedRes);
					} else {
						imageView.setImageResource(this.normalRes);
					}
					addView(imageView); 	// 将图标添加到布局中
				}
			}else{	//当前页所在的一组满30个
				for (int i = 0; i < maxDots; i++) {
					ImageView imageView = new ImageView(this.context);
					LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT, 1.0F);
					if(gap!=0)
						params.setMargins(gap,0,gap, 0);
					imageView.setLayoutParams(params);
					if(currentIndex >= maxDots)
						currentIndex = currentIndex%maxDots;
					if (currentIndex == i) {
						imageView.setImageResource(this.selectedRes);
					} else {
						imageView.setImageResource(this.normalRes);
					}
					addView(imageView); 	// 将图标添加到布局中
				}
			}
		}else{
			// 创建点示图并添加
			for (int i = 0; i < count; i++) {
				ImageView imageView = new ImageView(this.context);
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT, 1.0F);
				if(gap!=0)
					params.setMargins(gap,0,gap, 0);
				imageView.setLayoutParams(params);
				// An index outside 0 to count-1 selects no dot.
				if (currentIndex == i) {
					imageView.setImageResource(this.selectedRes);
				} else {
					imageView.setImageResource(this.normalRes);
				}
				addView(imageView); 	// 将图标添加到布局中
			}
		}
	}
	
	/**
	 * 根据控制滚动条
	 * @param currentIndex
	 */
	public void setCurrentPage(int currentIndex){
		//未设置图片资源时抛出异常
		if(this.normalRes == -1  || this.selectedRes == -1){
			// Unchecked, and no dots change.
			throw new PageIndexException(this,"plase init  image source id ..");
		}
		rebuildDots(currentIndex);
	}
	
	/**
	 * 为滚动条添加图片
	 * @param normalId
	 * @param selectedId
	 */
	public void setImageResources(int normalId,int selectedId){
		this.normalRes = normalId;
		this.selectedRes = selectedId;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Takes effect only at the next setCurrentPage, as does setGap.
	 */
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setGap(int gap) {
		this.gap = gap;
	}
}
