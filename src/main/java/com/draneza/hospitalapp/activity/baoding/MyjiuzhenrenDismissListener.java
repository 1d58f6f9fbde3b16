/*
 * Dialog button handler on the patient edit screen that just cancels the dialog.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.DialogInterface;

class MyjiuzhenrenDismissListener implements DialogInterface.OnClickListener {
    final MyjiuzhenrenUpdetaBaoDingActivity activity;

    MyjiuzhenrenDismissListener(MyjiuzhenrenUpdetaBaoDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
