/*
 * Dialog button handler that calls RegisterDetailMainActivity.exit, whichever button was pressed;
 * the dialog itself is not touched here.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class RegisterDetailMainExitListener implements DialogInterface.OnClickListener {

    final RegisterDetailMainActivity activity;

    RegisterDetailMainExitListener(RegisterDetailMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exit();
    }
}
