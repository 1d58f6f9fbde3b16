/*
 * Dialog button handler that has LoginActivity send its re-login request first and then cancels
 * the dialog.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class LoginReLoginListener implements DialogInterface.OnClickListener {
  final LoginActivity activity;

  LoginReLoginListener(LoginActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      this.activity.sendReLoginRequest();
      dialog.cancel();
  }
}
