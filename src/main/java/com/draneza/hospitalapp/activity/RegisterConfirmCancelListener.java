/*
 * Dialog button handler for RegisterConfirmAffirmActivity whose click only dismisses the dialog;
 * the activity reference is not read here.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class RegisterConfirmCancelListener implements DialogInterface.OnClickListener {

    final RegisterConfirmAffirmActivity activity;

    RegisterConfirmCancelListener(RegisterConfirmAffirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
