/*
 * Holds the account-number text and selected-icon views of one bank-card row.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 说明：银行卡条目holder
 */
class BankCardViewHolder {
	TextView numberView;
	ImageView selectedIcon;
	
	public BankCardViewHolder(){
		
	}
}
