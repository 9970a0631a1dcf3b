/*
 * Adds nothing to ArticleErrorListener: a failed collect request only closes the progress dialog
 * if it is showing.
 */
package com.brinetor.power.app.avtivity;

/** A failed request of the detail screen closes its dialog, as ArticleErrorListener does. */
class CollectErrorListener extends ArticleErrorListener {

	CollectErrorListener(XiangshijieDetailActivity activity) {
		super(activity);
	}
}
