/*
 * Handles a bank card choice in a dialog on the patient edit screen. The chosen number is shown,
 * its limit amount is stored in accrem, and the save state is switched depending on whether the
 * choice differs from the card already on record.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class MyjiuzhenrenChoiceListener implements DialogInterface.OnClickListener {
    final MyjiuzhenrenUpdetaBaoDingActivity activity;

    MyjiuzhenrenChoiceListener(MyjiuzhenrenUpdetaBaoDingActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(DialogInterface dialog, int which) {
        // which indexes both cardNumbers and selectedCards, so those two must list the cards in
        // the same order.
        this.activity.bankCardView.setText(this.activity.cardNumbers[which]);
        this.activity.cardText = this.activity.cardNumbers[which];
        this.activity.bankCardView.setText(this.activity.cardText);
        this.activity.accrem = this.activity.selectedCards.get(which).getLmtamt();
        // Re-picking the stored cardNo counts as no change, so isUpdeta(false). Any other card
        // re-attaches the activity as the save button's click handler and marks the form as
        // changed.
        if (this.activity.cardNo.equals(this.activity.cardText)) {
            this.activity.isUpdeta(false);
        } else {
            this.activity.saveButton.setOnClickListener(this.activity);
            this.activity.isUpdeta(true);
        }
        dialog.dismiss();
    }
}
