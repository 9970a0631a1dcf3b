/*
 * Dialog in the pop-menu style with two ways to place its window relative to an anchor view; both
 * only set window gravity and offsets, and neither calls show().
 */
package com.brinetor.power.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brinetor.power.app.R;

public class PopMenuDialog extends Dialog {

	public PopMenuDialog(Context context) {
		super(context, R.style.YDUTheme_Dialog_PopMenu);
	}

	/**
	 * 根据View位置定义Dialog出现的位置
	 * 
	 * @param v
	 *            参考View
	 * @param x
	 *            x方向偏移量
	 * @param y
	 *            y方向偏移量
	 */
	public void showAtTopLeft(View v, int x, int y) {
		// 获取应用程序窗口
		Window win = this.getWindow();
		// With LEFT|TOP gravity, lp.x and lp.y are offsets from the window's top-left corner.
		win.setGravity(Gravity.LEFT | Gravity.TOP);
		WindowManager.LayoutParams lp = win.getAttributes();
		// 获取View的位置
		int[] vLocation = new int[2];
		v.getLocationInWindow(vLocation);
		lp.x = vLocation[0] + x; // 新位置X坐标
		// e.g. an anchor at window y 100 that is 40 high, with y 10, gives lp.y 130, which puts
		// the dialog's top 10 pixels below the anchor's vertical middle.
		lp.y = vLocation[1] + v.getHeight() / 2 + y;// 新位置Y坐标
		win.setAttributes(lp);
	}

	/**
	 * 谈出框定位到上方水平居中的方法
	 * 
	 * @param v
	 *            参考View
	 * @param y
	 *            y方向偏移量
	 */
	public void showAtTopCenter(View v, int x, int y) {
		// 获取应用程序窗口
		Window win = this.getWindow();
		// Horizontal centring comes from gravity alone, and lp.x is left as it was.
		win.setGravity(Gravity.CENTER | Gravity.TOP);
		WindowManager.LayoutParams lp = win.getAttributes();
		// 获取View的位置
		int[] vLocation = new int[2];
		v.getLocationInWindow(vLocation);
		lp.y = vLocation[1] + v.getHeight() / 2 + y;// 新位置Y坐标
		win.setAttributes(lp);

	}
}
