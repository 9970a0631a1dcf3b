/*
 * Only forwards the detail activity to its parent class and adds no handling of its own.
 */
package com.brinetor.power.app.avtivity;

/** A failed request of the thread screen closes its dialog, as RiguandianSecondPostListErrorListener does. */
class RiguandianZhuTieErrorListener extends RiguandianSecondPostListErrorListener {

	RiguandianZhuTieErrorListener(RiguandianSecondDetailActivity activity) {
		super(activity);
	}
}
