/*
 * Unchecked exception that PageControlView.setCurrentPage throws when the dot images are unset;
 * the message goes only to the error log, since super() receives none.
 */
package com.brinetor.power.app.view;

import android.util.Log;

/**
 * 未设置图片资源时抛出的异常
 *
 */
class PageIndexException extends NullPointerException {
	private static final long serialVersionUID = 1L;
	final PageControlView view;
	
	public PageIndexException(PageControlView view,String message){
		super();
		this.view = view;
		Log.e("exception","class name:"+this.getClass().getName()+"  method is  snapCurrentIndex()...\n exception message is :"+message);
	}
}
