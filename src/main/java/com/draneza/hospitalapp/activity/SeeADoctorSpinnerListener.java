/*
 * Spinner listener for SeeADoctorActivity. Each selection stores the chosen visit type, sends a
 * request, and rebinds the list to a new adapter built with that type.
 */
package com.draneza.hospitalapp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.draneza.hospitalapp.adapter.SeeDoctorRecordAdapter;

class SeeADoctorSpinnerListener implements AdapterView.OnItemSelectedListener {

    final SeeADoctorActivity activity;

    SeeADoctorSpinnerListener(SeeADoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The + "" turns the item into text, so a null item becomes "null".
        activity.visitType = activity.spinnerAdapter.getItem(position) + "";
        // visitType is set before the request, so the request and the new adapter both use the
        // type just chosen.
        activity.sendRequest();
        // The new adapter wraps the activity's current records list rather than a copy.
        activity.adapter = new SeeDoctorRecordAdapter(activity,
                activity.records, activity.visitType);
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
