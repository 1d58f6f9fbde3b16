/*
 * Dialog button handler for RegisterDetailActivity that only cancels the dialog; the activity
 * reference is not read.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class RegisterDetailDismissListener implements DialogInterface.OnClickListener {

    final RegisterDetailActivity activity;

    RegisterDetailDismissListener(RegisterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
