/*
 * Updates the resend countdown's text for MyAddMoreMoneyActivity on the handler's thread, driven
 * by CountdownThread's messages. Message 1 lowers countdownSeconds by one and shows it in orange.
 * Message 2 re-enables the text in black and resets the counter to 59 for the next run.
 */
package com.draneza.hospitalapp.activity;

import android.os.Handler;
import android.os.Message;

import com.draneza.hospitalapp.R;

class CountdownHandler extends Handler {
  final MyAddMoreMoneyActivity activity;

  CountdownHandler(MyAddMoreMoneyActivity activity) {
      this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
      switch(msg.what) {
          case 1:
              --this.activity.countdownSeconds;
              this.activity.authCodeText.setText(String.valueOf(this.activity.countdownSeconds) + "秒后重新获取");
              this.activity.authCodeText.setTextColor(this.activity.getResources().getColor(R.color.orange));
              break;
          case 2:
              this.activity.authCodeText.setText("重新获取");
              this.activity.authCodeText.setTextColor(this.activity.getResources().getColor(R.color.black));
              this.activity.authCodeText.setEnabled(true);
              this.activity.countdownSeconds = 59;
      }

  }
}
