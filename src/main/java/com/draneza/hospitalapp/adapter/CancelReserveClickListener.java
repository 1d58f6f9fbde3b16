/*
 * Handles the cancel button of one reservation row by opening a yes/no dialog. Its confirm and
 * dismiss handlers receive this listener and the row's record.
 */
package com.draneza.hospitalapp.adapter;

import android.view.View;

import com.draneza.hospitalapp.http.bean.ReserveRecord;
import com.draneza.saf.utils.DialogUtils;

/**
 * 我的预约条目中，取消预约点击事件
 */
class CancelReserveClickListener implements View.OnClickListener {
	private final ReserveRecord record;
	/**
	 * Package-visible so the dialog handlers can reach the adapter's context through it.
	 */
	final ReserveRecordAdapter adapter;
	
	CancelReserveClickListener(ReserveRecordAdapter adapter, ReserveRecord record) {
		this.adapter = adapter;
		this.record = record;
	}

	@Override
	public void onClick(View paramView) {
		DialogUtils.showCustomDialog(adapter.context, "是否取消预约？", "是", "否", new CancelReserveConfirmListener(this, record), new CancelReserveDismissListener(this));
	}
}
