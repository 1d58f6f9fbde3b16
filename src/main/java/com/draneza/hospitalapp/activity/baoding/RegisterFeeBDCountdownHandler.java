/*
 * Converts tick indexes from the countdown thread into the code button's text, showing remaining
 * seconds and making the button clickable again at index 59.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Handler;
import android.os.Message;

class RegisterFeeBDCountdownHandler extends Handler
//==============================================================================
{
	final RegisterFeeBDActivity activity; 
	
	RegisterFeeBDCountdownHandler(RegisterFeeBDActivity activity) { this.activity = activity; }

	@Override
	public void handleMessage(android.os.Message msg)
	{
		int textInt = Integer.parseInt(msg.what + "");

		if ("59".equals(textInt + ""))
		{
			activity.codeButton.setClickable(true);
			activity.codeButton.setText("重新获取验证码");
		}
		else
		{
			// Tick i displays 59 - i seconds remaining: i = 0 shows 59, i = 58 shows 1.
			activity.codeButton.setText((59 - textInt) + "秒后重新获取");
		}
	}
}
