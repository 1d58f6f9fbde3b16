/*
 * When a bank card is picked in a dialog, the card number and limit amount are copied from the
 * matching entry of longCardList into the registration screen, and the dialog is then closed.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.DialogInterface;

import com.draneza.hospitalapp.http.bean.BankCard;

class HdRegisterCardClickListener implements DialogInterface.OnClickListener {
    final HdRegisterQYbaodingActivity activity;

    HdRegisterCardClickListener(HdRegisterQYbaodingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is used directly as an index into longCardList, so the dialog items must be in the
        // same order as that list.
        this.activity.selectedCard = ((BankCard) this.activity.longCardList.get(which)).getCardNo();
        this.activity.cardNumberView.setText(this.activity.selectedCard);
        this.activity.limitAmount = ((BankCard) this.activity.longCardList.get(which)).getLmtamt();
        dialog.dismiss();
    }
}
