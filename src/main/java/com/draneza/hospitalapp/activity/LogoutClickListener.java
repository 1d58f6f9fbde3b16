/*
 * Logs the user out when its dialog button is pressed, clearing login state in the app core, the
 * "userinfo" shared preferences and LoginManager. Token and user id are blanked, islogin and
 * isShowLooc are set false, the header's right text becomes "登录", and the pay API's OAuth
 * authorization is deleted last, after the dialog is dismissed.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.welmenix.draneza.sdk.DRANEZAPayApi;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.saf.utils.LoginManager;

class LogoutClickListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  LogoutClickListener(MainActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      this.activity.appCore.reset();
      this.activity.preferences3 = this.activity.getSharedPreferences("userinfo", 0);
      SharedPreferences.Editor editor = this.activity.preferences3.edit();
      editor.putString("access_token", "");
      editor.putString("user_id", "");
      editor.putBoolean("islogin", false);
      editor.putBoolean("isShowLooc", false);
      this.activity.appCore.put("isShowLooc", Boolean.valueOf(false));
      // commit writes the cleared values synchronously, before the in-memory state below is reset.
      editor.commit();
      this.activity.appCore.setAccessToken("");
      this.activity.appCore.setUserId("");
      this.activity.appCore.setUserInfo((UserInfo)null);
      this.activity.rightText.setText("登录");
      this.activity.appCore.reset();
      this.activity.app.setLogin(false);
      LoginManager.clearLoginState(this.activity);
      dialog.dismiss();
      DRANEZAPayApi.getInstance(this.activity, "YOUR_APP_ID", "YOUR_APP_SECRET").delOAuthorize(this.activity);
  }
}
