/*
 * Dialog button handler that has MainActivity send its IMEI request and then cancels the dialog,
 * so pressing it does more than close.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class MainCancelClickListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  MainCancelClickListener(MainActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      this.activity.sendImeiRequest();
      dialog.cancel();
  }
}
