/*
 * Dialog action that sends the user to a web page for adding a bank card. The page address carries
 * the current user id and access token taken from appCore when the tap happens, and
 * WebViewActivity receives it with a title and a "FromsType" marker. The screen is started for a
 * result with request code 301, and the dialog is cancelled afterwards.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.draneza.hospitalapp.activity.other.WebViewActivity;

class MyjiuzhenrenAddCardListener implements DialogInterface.OnClickListener {
    final MyjiuzhenrenUpdetaBaoDingActivity activity;

    MyjiuzhenrenAddCardListener(MyjiuzhenrenUpdetaBaoDingActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(DialogInterface dialog, int which) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "添加银行卡");
        bundle.putString("FromsType", "CardMeneger");
        // The user id and token are read at click time, so the page always gets the session values
        // current at that moment.
        bundle.putString("url",
                "https://open.bank.example/wap/cardmange.php?act=viewAddCard&themeid=1&userid="
                        + this.activity.appCore.getUserId()
                        + "&devicetype=1&clientid=YOUR_CLIENT_ID&accesstoken="
                        + this.activity.appCore.getAccessToken());
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.putExtras(bundle);
        // The three-argument startActivityForResult also passes the bundle as launch options; that
        // overload needs a newer API level, hence the NewApi suppression.
        this.activity.startActivityForResult(intent, 301, bundle);
        dialog.cancel();
    }
}
