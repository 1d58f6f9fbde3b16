/*
 * Broadcast receiver that, on each broadcast it gets, reloads user info and network availability
 * through AppUtils. It stores both on the AppBean given at construction.
 */
package com.draneza.saf.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draneza.saf.utils.AppUtils;

class NetworkReceiver extends BroadcastReceiver {
    final AppBean app;

    NetworkReceiver(AppBean application) {
        super();
        app = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        app.setUserInfo(AppUtils.getUserInfo(context));
        app.setNetworkAvailable(AppUtils.isNetworkAvailable(context));
    }
}
