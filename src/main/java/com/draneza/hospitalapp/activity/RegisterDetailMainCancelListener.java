/*
 * Dialog button handler for RegisterDetailMainActivity whose click only cancels the dialog; the
 * activity reference is not read here.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class RegisterDetailMainCancelListener implements DialogInterface.OnClickListener {

    final RegisterDetailMainActivity activity;

    RegisterDetailMainCancelListener(RegisterDetailMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
