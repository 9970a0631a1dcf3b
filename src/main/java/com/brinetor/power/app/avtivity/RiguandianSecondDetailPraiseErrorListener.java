/*
 * Only the constructor is declared here; the inherited handler ignores the error itself and shows
 * no message to the user.
 */
package com.brinetor.power.app.avtivity;

/** A failed request of the thread screen closes its dialog, as RiguandianSecondPostListErrorListener does. */
class RiguandianSecondDetailPraiseErrorListener extends RiguandianSecondPostListErrorListener {

	RiguandianSecondDetailPraiseErrorListener(RiguandianSecondDetailActivity activity) {
		super(activity);
	}
}
