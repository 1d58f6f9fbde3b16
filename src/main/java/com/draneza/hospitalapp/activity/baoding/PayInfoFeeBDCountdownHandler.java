/*
 * Turns each tick index posted by the countdown thread into the send-code button's label: seconds
 * remaining while counting, then the clickable retry label once index 59 arrives.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Handler;
import android.os.Message;

class PayInfoFeeBDCountdownHandler extends Handler
//==============================================================================
{
	final PayInfoFeeBDActivity activity; 
	
	PayInfoFeeBDCountdownHandler(PayInfoFeeBDActivity activity) { this.activity = activity; }

	@Override
	public void handleMessage(android.os.Message msg) {
		int textInt = Integer.parseInt(msg.what + "");

		if ("59".equals(textInt + ""))
		{
			activity.sendCodeButton.setClickable(true);
			activity.sendCodeButton.setText("重新获取验证码");
		}
		else
		{
			// Index i shows 59 - i, so the first tick (i = 0) reads 59 and i = 58 reads 1.
			activity.sendCodeButton.setText((59 - textInt) + "秒后重新获取");
		}
	}
}
