/*
 * Caches the seven text views of one visit-detail row for reuse by SeeDoctorInfoAdapter.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.TextView;

/**
 * 就医记录明细holder
 */
class SeeDoctorInfoViewHolder {

	TextView nameView;
	TextView specView;
	TextView quantityView;
	TextView priceView;
	TextView moneyView;
	TextView doctorView;
	TextView timeView;
	
	public SeeDoctorInfoViewHolder(){}
}
