/*
 * Caches the views of one visit-record row, including the two label views whose text depends on
 * the visit type.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 就医记录holder
 */
class SeeDoctorRecordViewHolder {
	TextView timeView;
	TextView deptView;
	TextView nameView;
	LinearLayout layout;
	TextView extraView;
	TextView labelView1;
	TextView labelView2;
	
	public SeeDoctorRecordViewHolder(){}
}
