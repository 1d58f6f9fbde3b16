/*
 * Dialog button listener that finishes the given MapSignActivity whichever button is pressed.
 * MapSignActivity uses it to leave after a failed request.
 */
package com.draneza.hospitalapp.activity.map;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final MapSignActivity activity;

    ExitDialogClickListener(MapSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
