/*
 * Adds nothing to ArticleErrorListener: a failed comment post only closes the detail screen's
 * progress dialog if it is showing.
 */
package com.brinetor.power.app.avtivity;

/** A failed request of the detail screen closes its dialog, as ArticleErrorListener does. */
class AddCommentErrorListener extends ArticleErrorListener {

	AddCommentErrorListener(XiangshijieDetailActivity activity) {
		super(activity);
	}
}
