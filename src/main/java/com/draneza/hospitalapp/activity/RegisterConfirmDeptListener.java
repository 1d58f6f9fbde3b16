/*
 * Dialog button handler that calls RegisterConfirmAffirmActivity.sendDeptRequest; the dialog is
 * left to close by itself or stay, as its setup decides.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class RegisterConfirmDeptListener implements DialogInterface.OnClickListener {

    final RegisterConfirmAffirmActivity activity;

    RegisterConfirmDeptListener(RegisterConfirmAffirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendDeptRequest();
    }
}
