// Stand-in for the bank sign-in SDK (com.welmenix.draneza.sdk), not the SDK: names as the app's code uses them.
package com.welmenix.draneza.sdk.service.engine.oauth;

import android.app.Dialog;
import android.content.Context;

import com.welmenix.draneza.sdk.api.bean.oauth.RegisterResponse;
import com.welmenix.draneza.sdk.api.event.ResponseListener;

/**
 * The SDK's registration dialog, as far as RegisterInterface (in src/main/java) reads and writes it.
 * The stand-in's sign-in dialog is the one DRANEZAPayApi.authorize shows.
 */
public class DRANEZALoginDialog extends Dialog {

	int mRegisterState;
	String mToken;
	ResponseListener mListener;
	RegisterResponse mRegisterResponse;

	public DRANEZALoginDialog(Context context, ResponseListener listener) {
		super(context);
		this.mListener = listener;
	}
}
