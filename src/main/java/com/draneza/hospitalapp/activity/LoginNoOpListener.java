/*
 * Dialog button handler whose onClick is empty, so a press runs no code of its own and the login
 * activity is left untouched.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class LoginNoOpListener implements DialogInterface.OnClickListener {
	
	final LoginActivity loginActivity;
	
	LoginNoOpListener(LoginActivity paramLoginActivity) {
		this.loginActivity = paramLoginActivity;
	}
	
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
	
}
