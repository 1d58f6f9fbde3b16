/*
 * Opens WebViewActivity on the add-card page when its dialog button is pressed, putting a
 * localized title, a source tag and a URL built from appCore's current user id and access token
 * into the bundle it passes.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.other.WebViewActivity;

class HealthCardAddCardListener2 implements DialogInterface.OnClickListener {
	
	final HealthCardActivity healthCardActivity;
	
	HealthCardAddCardListener2(HealthCardActivity paramHealthCardActivity1) {
		this.healthCardActivity = paramHealthCardActivity1;
	}
	
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		Bundle localBundle = new Bundle();
		localBundle.putString( "title", this.healthCardActivity.getString( R.string.add_zh_card ) );
		localBundle.putString( "FromsType", "CardMeneger" );
		// Both credentials are read at click time rather than when the listener is constructed, so
		// the link uses the session current at the press.
		localBundle.putString( "url",
				"https://cards.example/wap/cardmange.php?act=viewAddCard&themeid=1&userid="
						+ this.healthCardActivity.appCore.getUserId() + "&devicetype=1&clientid=YOUR_CLIENT_ID&accesstoken="
						+ this.healthCardActivity.appCore.getAccessToken() );
		this.healthCardActivity.startWithBundle( WebViewActivity.class, localBundle );
		// The dialog is cancelled after the new screen has been launched.
		paramDialogInterface.cancel();
	}
	
}
