/*
 * Handles a dialog button on ShangtoutiaoDetailActivity by opening LoginActivity. The detail
 * activity is not finished here, so it stays beneath the login screen.
 */
package com.brinetor.power.app.avtivity;

import android.content.DialogInterface;
import android.content.Intent;

class LoginRedirectClickListener implements DialogInterface.OnClickListener {
  final ShangtoutiaoDetailActivity activity;

  LoginRedirectClickListener(ShangtoutiaoDetailActivity shangtoutiaoDetailActivity) {
    this.activity = shangtoutiaoDetailActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(this.activity, LoginActivity.class);
    activity.startActivity(intent);
  }
}
