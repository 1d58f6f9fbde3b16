/*
 * Dialog button handler that starts the refund through RefundMoneyActivity.sendAddOfOutRequest;
 * the dialog is not dismissed here.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class RefundConfirmListener implements DialogInterface.OnClickListener {

    final RefundMoneyActivity activity;

    RefundConfirmListener(RefundMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendAddOfOutRequest();
    }
}
