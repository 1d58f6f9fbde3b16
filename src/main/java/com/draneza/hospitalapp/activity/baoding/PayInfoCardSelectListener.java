/*
 * Switches the pay info screen to another card chosen in a dialog. The card label is rebuilt from
 * the patient name and the last four digits of displayNo, and paging is reset so the prescription
 * list reloads from scratch.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.DialogInterface;

class PayInfoCardSelectListener implements DialogInterface.OnClickListener {
    final PayInfoBDActivity activity;

    PayInfoCardSelectListener(PayInfoBDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Choosing the card that is already selected changes nothing
        if ((this.activity.dialogItems[which].contains(this.activity.patientName))
                && (this.activity.dialogItems[which].contains(this.activity.displayNo))) {
            return;
        }
        this.activity.selectCard(this.activity.dialogItems[which]);
        // Uses patientName and displayNo as they stand after selectCard; for example, a name "Li"
        // with displayNo ending "1234" gives "Li(1234)". displayNo needs at least four characters
        // for the substring call.
        String str = new StringBuilder(String.valueOf(this.activity.patientName)).append("(").append(this.activity.displayNo.substring(this.activity.displayNo.length() - 4))
                .append(")").toString();
        this.activity.cardNameText.setText(str);
        // Setting the page back to 1 and clearing prescriptionList keeps rows from the previous
        // card out of the next load.
        this.activity.pageNumber = 1;
        this.activity.prescriptionList.clear();
        dialog.dismiss();
    }
}
