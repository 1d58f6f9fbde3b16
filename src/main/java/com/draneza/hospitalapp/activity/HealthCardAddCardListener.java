/*
 * Dialog button handler that opens WebViewActivity on a card-adding page titled "添加银行卡". The page
 * address carries the user id and access token from activity.appCore.
 */
package com.draneza.hospitalapp.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.draneza.hospitalapp.activity.other.WebViewActivity;

class HealthCardAddCardListener implements DialogInterface.OnClickListener {

    final HealthCardActivity activity;

    HealthCardAddCardListener(HealthCardActivity activity1) {
        activity = activity1;
    }

    /**
     * The lint check is silenced for the three-argument startActivityForResult below, whose
     * options Bundle form needs a newer API level.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", "添加银行卡");
        bundle2.putString("FromsType", "CardMeneger");
        // The user id and access token are appended as plain query parameters, so both must be set
        // in appCore before this click.
        bundle2.putString("url",
                "https://open.boc.cn/wap/cardmange.php?act=viewAddCard&themeid=1&userid="
                        + activity.appCore.getUserId() + "&devicetype=1&clientid=YOUR_CLIENT_ID"
                        + "&accesstoken="
                        + activity.appCore.getAccessToken());
        Intent intent3 = new Intent(activity,
                WebViewActivity.class);
        intent3.putExtras(bundle2);
        // Request code 301 lets HealthCardActivity recognise this return in its result callback;
        // bundle2 is passed both as extras and as the options argument.
        activity.startActivityForResult(intent3, 301, bundle2);
        // The dialog is cancelled only after the web page has been launched.
        dialog.cancel();
    }
}
