/*
 * Dialog button handler for RefundMoneyActivity whose click only dismisses the dialog; the
 * activity reference is kept but not read here.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

class RefundCancelListener implements DialogInterface.OnClickListener {

    final RefundMoneyActivity activity;

    RefundCancelListener(RefundMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
