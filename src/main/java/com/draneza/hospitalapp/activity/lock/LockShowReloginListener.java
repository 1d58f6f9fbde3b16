/*
 * Dialog handler for the fifth wrong pattern: clears the stored login state, marks the app as
 * logged out, then opens MainActivity through toMain and finishes the lock screen.
 */
package com.draneza.hospitalapp.activity.lock;

import android.content.DialogInterface;

import com.draneza.saf.utils.LoginManager;

/**
 * 连续5次输错：关闭手势密码并退出登录，进入主界面重新登录
 */
class LockShowReloginListener implements DialogInterface.OnClickListener {
	final LockShowActivity activity;

	LockShowReloginListener(LockShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LoginManager.clearLoginState(activity);
		activity.app.setLogin(false);
		activity.toMain();
	}
}
