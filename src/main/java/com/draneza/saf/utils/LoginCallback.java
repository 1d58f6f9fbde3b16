/*
 * Callback that receives the access token and user id after a login.
 */
package com.draneza.saf.utils;

public interface LoginCallback {
	public void onLogin(String accessToken, String user_id);
}
