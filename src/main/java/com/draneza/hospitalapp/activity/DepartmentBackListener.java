/*
 * Dialog button handler that passes any click to DepartmentActivity.backOrExit, whichever button
 * was pressed.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class DepartmentBackListener implements DialogInterface.OnClickListener {

    final DepartmentActivity activity;

    DepartmentBackListener(DepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.backOrExit();
    }
}
