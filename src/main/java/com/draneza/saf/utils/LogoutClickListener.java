/*
 * Dialog handler for confirming logout. It calls LoginManager.clearLoginState, swaps the login and
 * exit labels when the host is MainActivity, then shows a toast and dismisses the dialog.
 */
package com.draneza.saf.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.MainActivity;

class LogoutClickListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	
	LogoutClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 清除登录状态
		LoginManager.clearLoginState(activity);
		
		// 修改UI视图
		if (activity.getClass().getName().equals(MainActivity.class.getName())) {
			TextView tvLogin = (TextView) activity.findViewById(R.id.tvLogin);
			TextView tvExit = (TextView) activity.findViewById(R.id.tvExit);
			
			tvLogin.setVisibility(View.VISIBLE);
			tvExit.setVisibility(View.GONE);
		}
		
		// 提示，对话框消失
		Toast.makeText(activity, "退出成功", Toast.LENGTH_LONG).show();
		dialog.dismiss();
	}

}
