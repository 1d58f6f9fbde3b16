/*
 * Dialog button handler that closes its dialog by dismissing it and does nothing else.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  DismissClickListener(MainActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
  }
}
