/*
 * Dialog button handler that passes any click to FunctionPublicActivity.backOrExit, whichever
 * button was pressed.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class FunctionPublicBackListener implements DialogInterface.OnClickListener {

    final FunctionPublicActivity activity;

    FunctionPublicBackListener(FunctionPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.backOrExit();
    }
}
