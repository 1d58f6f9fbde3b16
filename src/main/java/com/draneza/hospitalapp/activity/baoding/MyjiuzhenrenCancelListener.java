/*
 * Dialog button handler on the patient edit screen that only cancels the dialog and changes no
 * activity state.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.DialogInterface;

class MyjiuzhenrenCancelListener implements DialogInterface.OnClickListener {
    final MyjiuzhenrenUpdetaBaoDingActivity activity;

    MyjiuzhenrenCancelListener(MyjiuzhenrenUpdetaBaoDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
