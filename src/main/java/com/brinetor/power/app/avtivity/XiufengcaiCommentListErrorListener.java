/*
 * Gives the comment list request its own error listener type while reusing
 * XiufengcaiDetailErrorListener's handling unchanged.
 */
package com.brinetor.power.app.avtivity;

/** A failed request of the detail screen closes the dialog and says so, as XiufengcaiDetailErrorListener does. */
class XiufengcaiCommentListErrorListener extends XiufengcaiDetailErrorListener {

	XiufengcaiCommentListErrorListener(XiufengcaiDetailActivity activity) {
		super(activity);
	}
}
