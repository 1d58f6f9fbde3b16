/*
 * Confirm button of the registration detail dialog: it calls the activity's sendRequest first and
 * only then cancels the dialog.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.DialogInterface;

class MainRegisterConfirmListener implements DialogInterface.OnClickListener {
    final MainRegisterDetailBaodingActivity activity;

    MainRegisterConfirmListener(MainRegisterDetailBaodingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.sendRequest();
        dialog.cancel();
    }
}
