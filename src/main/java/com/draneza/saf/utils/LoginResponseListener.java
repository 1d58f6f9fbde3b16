/*
 * Handles the OAuth login response. On a non-empty access token it puts the token and user id into
 * the activity's app core. It then saves them, with a logged-in flag, in the private "userinfo"
 * preferences and posts both in a message to LoginManager's handler. Cancel does nothing, and
 * errors and exceptions are only logged.
 */
package com.draneza.saf.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.oauth.BOCOPOAuthInfo;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.draneza.saf.base.BaseActivity;

/**
 * 登录响应类
 *
 */
class LoginResponseListener implements ResponseListener {
	private final Activity activity;

	LoginResponseListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
	}

	//网站返回access_token等信息
	@Override
	public void onComplete(ResponseBean response) {
		// The response must be a BOCOPOAuthInfo, and the activity below must be a BaseActivity, or
		// the casts throw ClassCastException.
		BOCOPOAuthInfo bopInfo = (BOCOPOAuthInfo) response;
		String access_token = bopInfo.getAccess_token();
		String user_id = bopInfo.getUserId();
		
		// A null or empty token skips every step, so nothing is saved and no message is posted.
		if (access_token != null && access_token.length() > 0) {
			((BaseActivity) activity).appCore.setAccessToken(access_token);
			((BaseActivity) activity).appCore.setUserId(user_id);

			// 存储用户身份信息到配置文件
			LoginManager.prefs = this.activity.getSharedPreferences(
					"userinfo", Context.MODE_PRIVATE);
			LoginManager.prefsEditor = LoginManager.prefs.edit();
			LoginManager.prefsEditor.putString("access_token",
					access_token);
			LoginManager.prefsEditor.putString("user_id", user_id);

			LoginManager.prefsEditor.putBoolean("islogin", true);
			// commit writes synchronously, so the saved state is stored before the handler message
			// goes out.
			LoginManager.prefsEditor.commit();

			// 发送通知
			Bundle bundle = new Bundle();
			bundle.putString("user_id", user_id);
			bundle.putString("access_token", access_token);
			
			Message msg = new Message();
			msg.setData(bundle);
			msg.what = 100;
			LoginManager.loginHandler.sendMessage(msg);
		}
	}

	@Override
	public void onError(Error error) {
		Log.i("--login--110--", "Error = " + error.toString());
	}

	@Override
	public void onException(Exception exception) {
		Log.i("--login--105--", "Exception = " + exception.toString());
	}

}
