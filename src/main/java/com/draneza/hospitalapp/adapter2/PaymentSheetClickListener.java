/*
 * Opens PayInfoBDActivity for the tapped row. The row's record travels in the intent extras as a
 * Serializable under the key "record", and the adapter's activity serves as the context.
 */
package com.draneza.hospitalapp.adapter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draneza.hospitalapp.activity.baoding.PayInfoBDActivity;
import com.draneza.hospitalapp.http.bean.baoding.BaodingSheetRecord;

/**
 * 缴费单点击监听器
 * 
 */
class PaymentSheetClickListener implements View.OnClickListener {

	final PaymentSheetAdapter adapter;

	private final BaodingSheetRecord record;

	PaymentSheetClickListener(PaymentSheetAdapter adapter, BaodingSheetRecord record) {
		this.adapter = adapter;
		this.record = record;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("record", record);
		intent.putExtras(bundle);
		intent.setClass(adapter.activity, PayInfoBDActivity.class);
		adapter.activity.startActivity(intent);
		
	}

}
