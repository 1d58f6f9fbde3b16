/*
 * Holds the seven text views of one prescription row for PrescriptionAdapter's tag-based reuse.
 */
package com.draneza.hospitalapp.adapter2;

import android.widget.TextView;

/**
 * 医院处方清单 数据展示
 */
class PrescriptionViewHolder {
	TextView projectNameView;
	TextView categoryView;
	TextView doseView;
	TextView priceView;
	TextView countView;
	TextView feeView;
	TextView doctorView;
}
