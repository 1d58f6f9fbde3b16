/*
 * Dialog button handler for RegisterDetailMainActivity whose click leaves both the dialog and the
 * activity unchanged; the list it creates is never stored.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

import java.util.ArrayList;

class RegisterDetailMainNoopListener implements DialogInterface.OnClickListener {

    final RegisterDetailMainActivity activity;

    RegisterDetailMainNoopListener(RegisterDetailMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ArrayList<>();
    }
}
