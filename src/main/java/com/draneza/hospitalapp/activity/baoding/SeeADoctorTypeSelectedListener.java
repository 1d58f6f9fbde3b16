/*
 * Alternative spinner handler for the report screen that matches the chosen item by its adapter
 * text instead of its position. It shows a toast with the position, sets checkType, and sets
 * reportType to "1" only for 检验报告. It sends no request.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.view.View;
import android.widget.AdapterView;

import com.draneza.saf.view.dialog.ToastUtils;

class SeeADoctorTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final SeeADoctorBaoDingActivity activity;

    SeeADoctorTypeSelectedListener(SeeADoctorBaoDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        ToastUtils.show(this.activity,"---394---arg2 = "+position);
        // Choosing 检查报告 changes only checkType, so reportType keeps whatever value it had before.
        if (this.activity.spinnerAdapter.getItem(position).equals("检查报告")) {
            this.activity.checkType = "检查报告";
        }
        if (this.activity.spinnerAdapter.getItem(position).equals("检验报告")) {
            this.activity.checkType = "检验报告";
            this.activity.reportType = "1";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
