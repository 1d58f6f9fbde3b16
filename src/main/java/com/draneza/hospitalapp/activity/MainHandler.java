/*
 * Dispatches MainActivity messages by their what code: 100 resends the main request, 102 opens the
 * Baoding sign-in screen, 103 shows a coming-soon toast, and 104 opens the Baoding visit-record
 * screen. Any other code does nothing, and each check is a separate if rather than a chain.
 */
package com.draneza.hospitalapp.activity;

import android.os.Handler;
import android.os.Message;

import com.draneza.hospitalapp.activity.baoding.ClinicalBillRecordBDActivity;
import com.draneza.hospitalapp.activity.baoding.MianRegisterBaoDingActivity;
import com.draneza.saf.view.dialog.ToastUtils;

class MainHandler extends Handler {
  final MainActivity activity;

  MainHandler(MainActivity activity) {
      this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
      if(message.what == 100) {
          this.activity.sendRequest();
      }

      //保定签到
      if(message.what == 102) {
    	  this.activity.start(MianRegisterBaoDingActivity.class);
      }
      
      //我的专家
      if(message.what == 103) {
    	  ToastUtils.show(this.activity, "敬请期待");
      }

      //保定就诊记录
      if(message.what == 104) {
    	  this.activity.start(ClinicalBillRecordBDActivity.class);
      }
  }
}
