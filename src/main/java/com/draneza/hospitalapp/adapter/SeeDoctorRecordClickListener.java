/*
 * Opens SeeDoctorInfoActivity for one visit record. The record is passed as a Serializable extra
 * under "SeeDoctorRecord", and the adapter's visitType under "type".
 */
package com.draneza.hospitalapp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draneza.hospitalapp.activity.SeeDoctorInfoActivity;

import java.io.Serializable;

/**
 * 就医记录条目触发事件
 */
class SeeDoctorRecordClickListener implements View.OnClickListener {
	private final int position;
	final SeeDoctorRecordAdapter adapter;
	
	SeeDoctorRecordClickListener(SeeDoctorRecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View paramView) {
		Intent intent = new Intent();
		
		Bundle localBundle = new Bundle();
		// The cast needs SeeDoctorRecord to implement Serializable; otherwise tapping the row
		// throws ClassCastException.
		localBundle.putSerializable("SeeDoctorRecord", (Serializable) this.adapter.records.get(this.position));
		intent.putExtras(localBundle);
		intent.putExtra("type", adapter.visitType);
		intent.setClass(adapter.context, SeeDoctorInfoActivity.class);
		adapter.context.startActivity(intent);
	}
}
