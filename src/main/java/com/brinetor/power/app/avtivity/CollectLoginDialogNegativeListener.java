/*
 * Adds nothing to CommentLoginDialogNegativeListener, whose click handler is empty; it serves the
 * collect login prompt.
 */
package com.brinetor.power.app.avtivity;

/** "取消": the dialog closes by itself, as with CommentLoginDialogNegativeListener. */
class CollectLoginDialogNegativeListener extends CommentLoginDialogNegativeListener {

	CollectLoginDialogNegativeListener(XiangshijieDetailActivity activity) {
		super(activity);
	}
}
