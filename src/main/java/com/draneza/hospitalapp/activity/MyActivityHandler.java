/*
 * Routes MyActivity's menu messages: 501 opens a web page for card management and 502 opens the
 * lock settings screen; any other code is ignored.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.lock.LockSettingActivity;
import com.draneza.hospitalapp.activity.other.WebViewActivity;
import com.draneza.saf.constant.ServerConfig;

class MyActivityHandler extends Handler {
  final MyActivity activity;

  MyActivityHandler(MyActivity activity) {
      this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
      if(message.what == 501) {
          Bundle bundle = new Bundle();
          bundle.putString("title", this.activity.getString(R.string.add_zh_card));
          bundle.putString("FromsType", "CardMeneger");
          // The URL is ServerConfig.cardManagerUrl formatted with the app id, then the current
          // user id and access token in that order, so the pattern's placeholders must follow this
          // order.
          String url = String.format(ServerConfig.cardManagerUrl, new Object[]{"YOUR_APP_ID", this.activity.appCore.getUserId(), this.activity.appCore.getAccessToken()});
          bundle.putString("url", url);
          this.activity.startWithBundle(WebViewActivity.class, bundle);
      }

      if(message.what == 502) {
          this.activity.start(LockSettingActivity.class);
      }

  }
}
