/*
 * Handler for LockModifyActivity that, for any message regardless of its what value, clears the
 * drawn pattern and enables drawing input again.
 */
package com.draneza.hospitalapp.activity.lock;

import android.os.Handler;
import android.os.Message;

/**
 * 清除已绘制的手势并恢复输入
 */
class ModifyHandler extends Handler {
	final LockModifyActivity activity;

	ModifyHandler(LockModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.patternView.clearPattern();
		activity.patternView.enableInput();
	}
}
