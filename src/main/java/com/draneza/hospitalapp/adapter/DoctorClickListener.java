/*
 * Opens ExpertDetailActivity for one doctor, passing the Doctor as the serializable extra
 * "doctor". The adapter's context is cast to BaseActivity, so the adapter must be built with a
 * BaseActivity or the click throws ClassCastException.
 */
package com.draneza.hospitalapp.adapter;

import android.os.Bundle;
import android.view.View;

import com.draneza.hospitalapp.activity.ExpertDetailActivity;
import com.draneza.hospitalapp.http.bean.Doctor;
import com.draneza.saf.base.BaseActivity;

class DoctorClickListener implements View.OnClickListener {

    private final Doctor doctor;
    final DoctorAdapter adapter;

    DoctorClickListener(DoctorAdapter adapter, Doctor doctor) {
        this.adapter = adapter;
        this.doctor = doctor;
    }

    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("doctor", doctor);
        ((BaseActivity) adapter.context).startWithBundle(ExpertDetailActivity.class, bundle);
    }
}
