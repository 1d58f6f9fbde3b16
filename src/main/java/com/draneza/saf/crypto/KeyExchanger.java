/*
 * Starts one DES key exchange for an activity and holds its state. requestKey can show a
 * cancellable progress dialog, then runs a DesKeyTask. The task fills desKeyText, keyLenText and
 * keyLength from the reply and uses rsa's key pair. showError offers a dialog whose button
 * finishes the activity. The context must be a BaseActivity, because the constructor reads its app
 * bean and the listeners cast it. Set the callback before requestKey, since the task reads it when
 * it finishes.
 */
package com.draneza.saf.crypto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.draneza.saf.base.AppBean;
import com.draneza.saf.base.BaseActivity;
import com.draneza.saf.data.store.DataStore;
import com.draneza.saf.utils.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

public class KeyExchanger {
	RsaCipher rsa;
	AppBean appBean;
	DataStore dataStore = null;
	Context context;
	ProgressDialog progressDialog;
	String desKeyText;
	String keyLenText;
	int keyLength;
	Callback callback;

	public KeyExchanger(Context context) {
		this.context = context;
		// A dialog that is never shown, so DesKeyTask can call progressDialog.cancel() even when
		// requestKey was asked not to show one.
		progressDialog = new ProgressDialog(context);
		appBean = ((BaseActivity) context).app;
		dataStore = new DataStore();
		rsa = new RsaCipher();
	}

	String encodeKey(Key key) {
		String encodedKey = Base64.encodeToString(key.getEncoded(), 0);
		return encodedKey;
	}

	/**
	 * Turns Base64 PKCS#8 text into an RSA private key; text that is not a valid key throws
	 * InvalidKeySpecException.
	 */
	public static PrivateKey loadPrivateKey(String key)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		byte[] clear = Base64.decode(key, 0);
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(clear);
		KeyFactory fact = KeyFactory.getInstance("RSA");
		PrivateKey priv = fact.generatePrivate(keySpec);
		return priv;
	}

	final void showError() {
		// No dialog is shown once the activity is already finishing.
		if (!((Activity) context).isFinishing()) {
			android.app.AlertDialog.Builder builder = new AlertDialog.Builder(
					context);
			builder.setMessage("数据加载失败,无法使用该功能");
			builder.setTitle("提示");
			DialogInterface.OnClickListener l = new CancelListener(this);
			builder.setPositiveButton("确认", l);
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void requestKey(boolean isShowDialog) {
		if (isShowDialog) {
			progressDialog = ProgressDialog.show(context, "请稍等", "数据加载中...");
			progressDialog.setCanceledOnTouchOutside(false);
			// Back-button cancel dismisses the dialog, and DismissListener then cancels the
			// request, which the task reports as -3 with no error dialog.
			progressDialog.setCancelable(true);
			progressDialog.setOnDismissListener(new DismissListener(this));
		}
		// Each call starts a new task and so a new RSA key pair.
		new DesKeyTask(this).execute(0);
	}
}
