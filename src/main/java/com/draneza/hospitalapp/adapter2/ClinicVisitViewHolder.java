/*
 * Caches the text views of one visit row, so the adapter can refill a reused row without looking
 * them up again.
 */
package com.draneza.hospitalapp.adapter2;

import android.widget.LinearLayout;
import android.widget.TextView;

class ClinicVisitViewHolder {
	TextView visitName; //就诊人姓名
	TextView cardNumber;//就诊卡号
	TextView hospitalName;//医院名称
	TextView serialNo;
	TextView amountText;
	TextView statusText;
	TextView visitTimeText;
	LinearLayout container;
	final ClinicVisitAdapter adapter;
	ClinicVisitViewHolder(ClinicVisitAdapter adapter)
	{
		this.adapter=adapter;
		
	}
}
