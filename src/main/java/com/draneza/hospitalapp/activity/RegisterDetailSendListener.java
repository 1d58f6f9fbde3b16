/*
 * Dialog button handler that calls RegisterDetailActivity.sendRequest and then cancels the dialog,
 * in that order.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class RegisterDetailSendListener implements DialogInterface.OnClickListener {

    final RegisterDetailActivity activity;

    RegisterDetailSendListener(RegisterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendRequest();
        dialog.cancel();
    }
}
