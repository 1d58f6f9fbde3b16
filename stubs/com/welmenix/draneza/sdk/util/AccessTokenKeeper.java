// Stand-in for the bank sign-in SDK (com.welmenix.draneza.sdk), not the SDK: names as the app's code uses them.
package com.welmenix.draneza.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps an Oauth2AccessToken in the SDK's own SharedPreferences; DRANEZAPayApi.delOAuthorize clears them. */
public class AccessTokenKeeper {

	private static final String PREFERENCES_NAME = "draneza_sdk_token";

	public static void keepAccessToken(Context context, Oauth2AccessToken token) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("token", token.getToken());
		editor.putString("expiresIn", token.getExpiresIn());
		editor.putString("userId", token.getUserId());
		editor.commit();
	}

	public static void clear(Context context) {
		context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}
}
