/*
 * Runs when jump's delayed message arrives. It opens the next screen and finishes LoadingActivity,
 * removing it from the back stack. Message 0 opens the guide. Message 1 reads saved flags to
 * choose between the lock screen and the main screen. Message 2 only closes.
 */
package com.draneza.hospitalapp.activity.start;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.activity.guide.GuideActivity;
import com.draneza.hospitalapp.activity.lock.LockShowActivity;

class StartHandler extends Handler {
	final LoadingActivity activity;

	StartHandler(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The loading spinner is hidden first for every message.
		activity.progressBar.setVisibility(View.GONE);
		switch (msg.what) {
		// 第一次进入主界面
		case 0:
			Intent mainIntent = new Intent(activity, GuideActivity.class);
			activity.startActivity(mainIntent);
			activity.finish();
			break;

		// 不是第一次进入主界面
		case 1:
			activity.prefs = activity.getSharedPreferences("userinfo",
					Context.MODE_PRIVATE);
			boolean isLogin = activity.prefs.getBoolean("islogin", false);
			boolean isShowLooc = activity.prefs.getBoolean("isShowLooc", false);
			// The lock screen is chosen only when both islogin and isShowLooc are true. Either
			// flag missing defaults to false and leads to MainActivity.
			if (isLogin && isShowLooc) {
				Intent i = new Intent(activity, LockShowActivity.class);
				activity.startActivity(i);
				activity.finish();
			} else {
				Intent i = new Intent(activity, MainActivity.class);
				activity.startActivity(i);
				activity.finish();
			}
			break;
		case 2:
			activity.finish();
			break;
		}
	}
}
