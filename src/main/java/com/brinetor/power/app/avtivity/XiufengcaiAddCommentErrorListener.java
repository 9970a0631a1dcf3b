/*
 * Gives the add-comment request its own error listener type while reusing
 * XiufengcaiDetailErrorListener's handling unchanged.
 */
package com.brinetor.power.app.avtivity;

/** A failed request of the detail screen closes the dialog and says so, as XiufengcaiDetailErrorListener does. */
class XiufengcaiAddCommentErrorListener extends XiufengcaiDetailErrorListener {

	XiufengcaiAddCommentErrorListener(XiufengcaiDetailActivity activity) {
		super(activity);
	}
}
