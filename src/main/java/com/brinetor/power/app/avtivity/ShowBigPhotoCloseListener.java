/*
 * Closes ShowBigPhotoActivity when the view carrying this listener is clicked.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;

class ShowBigPhotoCloseListener implements View.OnClickListener {
  final ShowBigPhotoActivity activity;

  ShowBigPhotoCloseListener(ShowBigPhotoActivity showBigPhotoActivity) {
    this.activity = showBigPhotoActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
