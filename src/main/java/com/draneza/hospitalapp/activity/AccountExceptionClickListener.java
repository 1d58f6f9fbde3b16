/*
 * Handles a pick from a dialog list of certificate types. The chosen index selects both the label
 * shown from AccountExceptionActivity.certTypes and the stored code from certCodes, so the two
 * arrays must line up index for index.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

import com.draneza.saf.log.Logger2;

class AccountExceptionClickListener implements DialogInterface.OnClickListener {
    final AccountExceptionActivity activity;

    AccountExceptionClickListener(AccountExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.certTypeText.setText(AccountExceptionActivity.certTypes[which]);
        this.activity.certCode = AccountExceptionActivity.certCodes[which];
        Logger2.infoSaf("code: " + this.activity.certCode + "; type: " + AccountExceptionActivity.certTypes[which]);
    }
}
