/*
 * Spinner handler for the report screen: position 0 selects 检查报告 and position 1 selects 检验报告, each
 * shown in the title, and every selection, including the one a Spinner reports when first laid
 * out, sends a new request.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.view.View;
import android.widget.AdapterView;

class SeeADoctorItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final SeeADoctorBaoDingActivity activity;

    SeeADoctorItemSelectedListener(SeeADoctorBaoDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        if (position == 0) {
            this.activity.checkType = "检查报告";
            this.activity.titleView.setText(this.activity.checkType);
        } else if (position == 1) {
            this.activity.checkType = "检验报告";
            this.activity.titleView.setText(this.activity.checkType);
        }
        // Runs for any position; positions other than 0 and 1 keep the previous checkType and
        // still send a request.
        this.activity.sendRequest();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
