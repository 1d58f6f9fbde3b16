/*
 * Dialog button handler on the registration detail screen that only cancels the dialog, leaving
 * the activity state and requests untouched.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.DialogInterface;

class MainRegisterCancelListener implements DialogInterface.OnClickListener {

    final MainRegisterDetailBaodingActivity activity;

    MainRegisterCancelListener(MainRegisterDetailBaodingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
