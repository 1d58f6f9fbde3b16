/*
 * Dialog button handler for RegisterDetailActivity whose click only cancels the dialog, so any
 * cancel listener on it runs.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class RegisterDetailCancelListener implements DialogInterface.OnClickListener {

    final RegisterDetailActivity activity;

    RegisterDetailCancelListener(RegisterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
