/*
 * Caches the text views of one prescription row, plus a reference to the PrescriptionAdapter that
 * built it.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.TextView;

/**
 * 处方单
 *
 */
class PrescriptionViewHolder {
	final PrescriptionAdapter adapter;
	TextView projectName;
	TextView doseView;
	TextView specView;

	TextView priceView;
	TextView countView;
	TextView feeView;
	TextView doctorName;
	TextView address;
	
	PrescriptionViewHolder(PrescriptionAdapter adapter){
		this.adapter = adapter;
	}

}
