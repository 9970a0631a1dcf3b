/*
 * Adds nothing to CommentLoginDialogPositiveListener, so its click starts LoginActivity from the
 * detail screen.
 */
package com.brinetor.power.app.avtivity;

/** "去登录": opens the login screen, as CommentLoginDialogPositiveListener does. */
class CollectLoginDialogPositiveListener extends CommentLoginDialogPositiveListener {

	CollectLoginDialogPositiveListener(XiangshijieDetailActivity activity) {
		super(activity);
	}
}
