/*
 * Dialog button handler that empties RegisterConfirmAffirmActivity's userInfo collection and does
 * nothing else; the dialog is not dismissed here.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class RegisterConfirmOkListener implements DialogInterface.OnClickListener {

    final RegisterConfirmAffirmActivity activity;

    RegisterConfirmOkListener(RegisterConfirmAffirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.userInfo.clear();
    }
}
