/*
 * Caches the views of one payment-sheet row; the adapter fills in the date, department, price and
 * container views.
 */
package com.draneza.hospitalapp.adapter2;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 缴费单Holder
 * 
 */
class PaymentSheetViewHolder {
	TextView dateText;
	private TextView spareText;
	TextView priceText;
	TextView nameText;
	TextView deptText;
	private TextView hiddenText;
	RelativeLayout container;
}
