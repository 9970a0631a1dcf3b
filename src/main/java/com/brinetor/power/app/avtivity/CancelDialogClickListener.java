/*
 * Handles a button in a dialog for ShangtoutiaoDetailActivity. Its click callback is empty, so
 * pressing the button runs no app code of its own.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
  final ShangtoutiaoDetailActivity activity;

  CancelDialogClickListener(ShangtoutiaoDetailActivity shangtoutiaoDetailActivity) {
    this.activity = shangtoutiaoDetailActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
