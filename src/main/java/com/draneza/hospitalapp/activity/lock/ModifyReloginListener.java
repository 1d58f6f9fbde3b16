/*
 * Dialog handler that starts the login flow through LoginManager.authorize, passing the
 * LockModifyActivity as both arguments; the activity itself is not finished here.
 */
package com.draneza.hospitalapp.activity.lock;

import android.content.DialogInterface;

import com.draneza.saf.utils.LoginManager;

/**
 * 忘记手势密码：重新登录
 */
class ModifyReloginListener implements DialogInterface.OnClickListener {
	final LockModifyActivity activity;

	ModifyReloginListener(LockModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LoginManager.authorize(activity, activity);
	}
}
