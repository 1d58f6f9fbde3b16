/*
 * Confirm button of a dialog on the patient edit screen: it calls the activity's deleteMessage and
 * then cancels the dialog.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.DialogInterface;

class MyjiuzhenrenSaveListener implements DialogInterface.OnClickListener {
    final MyjiuzhenrenUpdetaBaoDingActivity activity;

    MyjiuzhenrenSaveListener(MyjiuzhenrenUpdetaBaoDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.deleteMessage();
        dialog.cancel();
    }
}
