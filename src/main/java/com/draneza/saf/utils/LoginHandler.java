/*
 * Reads user_id and access_token from the message's data bundle and passes them to LoginManager's
 * static listener, if one is set.
 */
package com.draneza.saf.utils;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
	
	@Override
	public void handleMessage(Message msg) {
				
		// A missing key reads as null, and that null is passed on unchanged.
		String userId = msg.getData().getString("user_id");
		String accessToken = msg.getData().getString("access_token");
		if (LoginManager.listener != null){
			LoginManager.listener.onLogin(userId, accessToken);
		}		
	}
	
}
