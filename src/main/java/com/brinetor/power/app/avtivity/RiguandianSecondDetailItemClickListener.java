/*
 * Turns a tap on a reply row into a prefilled reply. The row's model is read from the tapped
 * view's tag, not fetched from the adapter by position.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.riguandian.RiguandianSecondPostModel;

/**
 * A tapped reply is answered: the reply input is addressed to its floor and author.
 */
class RiguandianSecondDetailItemClickListener implements AdapterView.OnItemClickListener {

	final RiguandianSecondDetailActivity activity;

	RiguandianSecondDetailItemClickListener(RiguandianSecondDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RiguandianSecondPostModel model = (RiguandianSecondPostModel) view.getTag();
		activity.replyInput.setText("回复" + model.getPosition() + "楼" + model.getAuthor() + ":");
		// The cursor is put after the prefix and the input is focused, so typing continues the
		// addressed reply. RiguandianSecondDetailReplyRequest later sends this text trimmed, with
		// the prefix still in it.
		activity.replyInput.setSelection(activity.replyInput.getText().length());
		activity.replyInput.requestFocus();
	}

}
