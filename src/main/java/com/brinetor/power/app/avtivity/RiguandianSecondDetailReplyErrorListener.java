/*
 * Declares only a constructor, so a failed reply post gets the parent's handling: the error is
 * ignored and no message appears.
 */
package com.brinetor.power.app.avtivity;

/** A failed request of the thread screen closes its dialog, as RiguandianSecondPostListErrorListener does. */
class RiguandianSecondDetailReplyErrorListener extends RiguandianSecondPostListErrorListener {

	RiguandianSecondDetailReplyErrorListener(RiguandianSecondDetailActivity activity) {
		super(activity);
	}
}
