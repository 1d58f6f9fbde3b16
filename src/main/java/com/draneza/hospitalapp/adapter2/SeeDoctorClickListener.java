/*
 * Opens a visit-record detail screen for one row of a SeeDoctorRecordAdapter, reading its records,
 * reportType and context only when clicked. The record at the stored position is sent as the
 * Serializable extra SeeDoctorRecord, and the report type is sent as the extra "type". The type
 * 检验报告 selects SeeDoctorInfoBaoDingActivity, and any other type selects
 * SeeDoctorcheckInfoBaoDingActivity.
 */
package com.draneza.hospitalapp.adapter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draneza.hospitalapp.activity.baoding.SeeDoctorInfoBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.SeeDoctorcheckInfoBaoDingActivity;

import java.io.Serializable;

/**
 * 此处为就诊记录点击事件，得到当前的Item信息及点击的界面相应
 *
 */
class SeeDoctorClickListener implements View.OnClickListener{
	
	final SeeDoctorRecordAdapter adapter;
	private final int position;

	SeeDoctorClickListener(SeeDoctorRecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The element must implement Serializable, or this cast throws ClassCastException.
		bundle.putSerializable("SeeDoctorRecord", (Serializable) adapter.records.get(position));
		intent.putExtras(bundle);
		intent.putExtra("type", adapter.reportType);
		// reportType must be non-null, because equals is called on it.
		if (adapter.reportType.equals("检验报告")) {
			intent.setClass(adapter.context, SeeDoctorInfoBaoDingActivity.class);
		}else{
			intent.setClass(adapter.context, SeeDoctorcheckInfoBaoDingActivity.class);
		}
		adapter.context.startActivity(intent);
	}
	
}
