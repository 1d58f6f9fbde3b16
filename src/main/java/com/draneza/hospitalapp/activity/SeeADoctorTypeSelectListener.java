/*
 * Spinner listener for SeeADoctorActivity that sets visitType for the items "门诊" and "住院" and
 * redraws the existing adapter. Unlike SeeADoctorSpinnerListener, it sends no request and builds
 * no new adapter.
 */
package com.draneza.hospitalapp.activity;

import android.view.View;
import android.widget.AdapterView;

class SeeADoctorTypeSelectListener implements AdapterView.OnItemSelectedListener {

    final SeeADoctorActivity activity;

    SeeADoctorTypeSelectListener(SeeADoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Items other than these two change nothing.
        if (activity.spinnerAdapter.getItem(position).equals("门诊")) {
            activity.visitType = "门诊";
            activity.adapter.notifyDataSetChanged();
        }
        if (activity.spinnerAdapter.getItem(position).equals("住院")) {
            activity.visitType = "住院";
            // Only the "住院" choice resets pageNum to "1"; choosing "门诊" leaves the page as it was.
            activity.pageNum = "1";
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
