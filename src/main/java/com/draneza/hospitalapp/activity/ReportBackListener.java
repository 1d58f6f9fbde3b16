/*
 * Dialog button handler that passes any click to ReportActivity.backOrExit, whichever button was
 * pressed.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class ReportBackListener implements DialogInterface.OnClickListener {

    final ReportActivity activity;

    ReportBackListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.backOrExit();
    }
}
