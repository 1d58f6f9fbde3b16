/*
 * Holds the text views of a registration-source row, including the next button, for
 * DepartSourceAdapter's reuse through the view tag.
 */
package com.draneza.hospitalapp.adapter2;

import android.widget.TextView;

/**
 * 科室挂号  数据展示
 */
class DepartSourceViewHolder{
	TextView chargeView;
	TextView leftView;
	TextView dayView;
	TextView feeView;
	TextView doctorView;
	TextView nextButton;
}
