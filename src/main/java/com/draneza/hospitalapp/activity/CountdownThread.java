/*
 * Drives the countdown by polling the clock in a loop. Each time more than 1000 ms pass since
 * startTime, it resets startTime and sends message 1 while countdownSeconds is above 0, otherwise
 * message 2, and then ends; only the handler lowers the count.
 */
package com.draneza.hospitalapp.activity;

class CountdownThread extends Thread {
  final MyAddMoreMoneyActivity activity;

  CountdownThread(MyAddMoreMoneyActivity activity) {
      this.activity = activity;
  }

  @Override
  public void run() {
      this.activity.startTime = System.currentTimeMillis();

      while(true) {
          this.activity.endTime = System.currentTimeMillis();
          if(this.activity.endTime - this.activity.startTime > 1000L) {
              this.activity.startTime = System.currentTimeMillis();
              if(this.activity.countdownSeconds > 0) {
                  this.activity.handler.sendEmptyMessage(1);
              } else {
                  this.activity.handler.sendEmptyMessage(2);
                  return;
              }
          }
      }
  }
}
