/*
 * Dialog button handler whose click does nothing itself; any closing is left to the dialog.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  NoOpClickListener(MainActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
