/*
 * Dialog in the pop-menu theme that shows the progress-dialog layout and keeps its message
 * TextView in messageView.
 */
package com.brinetor.power.app.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.brinetor.power.app.R;

public class CustomProgressDialog extends Dialog {
	private TextView messageView;

	public CustomProgressDialog(Context context) {
		super(context, R.style.YDUTheme_Dialog_PopMenu);
		// The content is set before findViewById, which searches only the inflated views.
		super.setContentView(R.layout.widget_custom_progressdialog);
		messageView = (TextView) findViewById(R.id.tv_progress_dialog_message);
	}
	
}
