/*
 * Handler for the date-picker dialog on DepartSourceActivity: the chosen date is shown, the
 * sources are narrowed to that date, and the list is rebound to a new adapter.
 */
package com.draneza.hospitalapp.activity;

import android.content.DialogInterface;

import com.draneza.hospitalapp.adapter.RegisterSourceAdapter;

class DepartSourceDialogListener implements DialogInterface.OnClickListener {

    final DepartSourceActivity activity;
    private final String[] options;

    DepartSourceDialogListener(DepartSourceActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dateText.setText(options[which]);
        // inDateShowItem narrows selectedDates to the entries for the chosen date string;
        // options[which] is the same label just shown in dateText.
        activity.dateSources = activity.inDateShowItem(activity.selectedDates,
                options[which] + "");
        // A new adapter is built on the narrowed list instead of updating the old one, so the list
        // shows only that date's sources.
        activity.sourceAdapter = new RegisterSourceAdapter(activity,
                activity.dateSources, activity.viewMode, activity);
        activity.sourceList.setAdapter(activity.sourceAdapter);
        activity.sourceAdapter.notifyDataSetChanged();
    }
}
