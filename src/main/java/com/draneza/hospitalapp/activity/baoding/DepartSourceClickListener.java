/*
 * Handles a tap on one entry of the date dialog in the department source screen. The tapped label
 * is shown, reduced to a compact date for selectedDate, converted again for requestDay, and then a
 * new request is sent.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.DialogInterface;

import com.draneza.saf.utils.DateFormatUtils;

class DepartSourceClickListener implements DialogInterface.OnClickListener {
    final DepartSourceBaodingActivity activity;

    DepartSourceClickListener(DepartSourceBaodingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.textView.setText(this.activity.dateOptions[which]);
        // Keeps only the text before the full-width "（" and strips the hyphens, so an option
        // shaped like YYYY-MM-DD（weekday） becomes YYYYMMDD.
        this.activity.selectedDate = this.activity.dateOptions[which].split("（")[0].replace("-", "");
        this.activity.requestDay = DateFormatUtils.toSlashDateNoZeros(this.activity.selectedDate);
        // Both date fields are assigned before sendRequest runs.
        this.activity.sendRequest();
    }
}
