/*
 * Dialog handler for status "54" in handleResponse. It shows a logged-out toast, then runs
 * forceLogout on the activity that received that reply.
 */
package com.draneza.saf.base;

import android.content.DialogInterface;

import com.draneza.saf.view.dialog.ToastUtils;

class LogoutClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    LogoutClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToastUtils.show(activity, "退出成功");
        activity.forceLogout();
    }

}
