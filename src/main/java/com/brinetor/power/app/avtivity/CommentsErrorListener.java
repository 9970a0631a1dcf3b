/*
 * Adds nothing to ArticleErrorListener: a failed comments load only closes the progress dialog if
 * it is showing.
 */
package com.brinetor.power.app.avtivity;

/** A failed request of the detail screen closes its dialog, as ArticleErrorListener does. */
class CommentsErrorListener extends ArticleErrorListener {

	CommentsErrorListener(XiangshijieDetailActivity activity) {
		super(activity);
	}
}
