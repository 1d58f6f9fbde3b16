/*
 * After the fifth wrong pattern on the modify screen, clears the login state, marks the app logged
 * out and finishes with result code 0, which equals RESULT_CANCELED.
 */
package com.draneza.hospitalapp.activity.lock;

import android.content.DialogInterface;

import com.draneza.saf.utils.LoginManager;

/**
 * 连续5次输错：关闭手势密码并退出登录，返回0使设置界面只留主界面
 */
class ModifyReloginDialogListener implements DialogInterface.OnClickListener {
	final LockModifyActivity activity;

	ModifyReloginDialogListener(LockModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LoginManager.clearLoginState(activity);
		activity.app.setLogin(false);
		activity.setResult(0);
		activity.finish();
	}
}
