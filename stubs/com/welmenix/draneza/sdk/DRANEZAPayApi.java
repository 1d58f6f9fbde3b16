// Stand-in for the bank sign-in SDK (com.welmenix.draneza.sdk), not the SDK: names as the app's code uses them.
package com.welmenix.draneza.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welmenix.draneza.sdk.api.bean.oauth.BOCOPOAuthInfo;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.util.AccessTokenKeeper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Sign-in entry of the SDK. The stand-in signs in without the bank's platform: authorize shows a plain
 * dialog (user id, password) and hands the listener that user id and an access token made from them:
 *
 *   access_token = lower-case hex of SHA-256( UTF-8 bytes of userId + ":" + password )
 *
 * The hospital server stand-in computes the same token for the users it knows.
 */
public class DRANEZAPayApi {

	private static DRANEZAPayApi instance;

	public static synchronized DRANEZAPayApi getInstance(Context context, String appId, String appSecret) {
		if (instance == null) {
			instance = new DRANEZAPayApi();
		}
		return instance;
	}

	/** The platform address and registration page; the stand-in uses neither. */
	public void initURLIPPort(Activity activity, String url, int port, boolean https, String registerUrl) {
	}

	/** Shows the sign-in dialog: 登录 calls onComplete(BOCOPOAuthInfo), 取消 or back calls onCancel(). */
	public void authorize(Activity activity, final ResponseListener listener) {
		final EditText userIdEdit = new EditText(activity);
		userIdEdit.setHint("用户名");
		userIdEdit.setSingleLine();
		final EditText passwordEdit = new EditText(activity);
		passwordEdit.setHint("密码");
		passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(userIdEdit);
		layout.addView(passwordEdit);
		new AlertDialog.Builder(activity)
				.setTitle("登录")
				.setView(layout)
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String userId = userIdEdit.getText().toString();
						String password = passwordEdit.getText().toString();
						listener.onComplete(new BOCOPOAuthInfo(accessToken(userId, password), userId));
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						listener.onCancel();
					}
				})
				.show();
	}

	/** Removes the sign-in the SDK keeps (the token AccessTokenKeeper stored). */
	public void delOAuthorize(Activity activity) {
		AccessTokenKeeper.clear(activity);
	}

	/** lower-case hex of SHA-256(userId + ":" + password), UTF-8. */
	static String accessToken(String userId, String password) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256")
					.digest((userId + ":" + password).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
