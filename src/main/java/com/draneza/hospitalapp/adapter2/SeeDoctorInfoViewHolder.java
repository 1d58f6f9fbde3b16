/*
 * Holds the seven text views of one visit-detail row for SeeDoctorInfoAdapter's reuse through the
 * view tag.
 */
package com.draneza.hospitalapp.adapter2;

import android.widget.TextView;

/**
 * 就诊记录 数据展示
 */
class SeeDoctorInfoViewHolder {
	TextView itemNameView;
	TextView specView;
	TextView itemNoView;
	TextView itemPriceView;
	TextView moneyView;
	TextView doctorView;
	TextView timeView;

}
