/*
 * Dialog button handler that calls RegisterDetailActivity.sendRequest and then cancels the dialog;
 * the request starts before the dialog closes.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class RegisterDetailConfirmListener implements DialogInterface.OnClickListener {

    final RegisterDetailActivity activity;

    RegisterDetailConfirmListener(RegisterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendRequest();
        dialog.cancel();
    }
}
