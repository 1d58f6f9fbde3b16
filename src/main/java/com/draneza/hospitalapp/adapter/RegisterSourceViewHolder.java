/*
 * Caches the views of one appointment-slot row, including its register button and remaining-count
 * labels.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * 挂号源
 *
 */
class RegisterSourceViewHolder {
	TextView firstLabel;
	Button registerButton;
	TextView title;
	TextView time;
	TextView price;
	TextView doctor;
	TextView speciality;
	TextView surplusNo;
	TextView surplusLabel;

}
