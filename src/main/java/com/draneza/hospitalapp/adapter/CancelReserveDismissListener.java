/*
 * Closes the cancel-reservation dialog when the user picks "否" by cancelling the dialog interface,
 * leaving the reservation as it was.
 */
package com.draneza.hospitalapp.adapter;

import android.content.DialogInterface;

/**
 * 说明：取消预约对话框中选择“否”时关闭对话框
 */
class CancelReserveDismissListener implements DialogInterface.OnClickListener {
	final CancelReserveClickListener parent;
	
	CancelReserveDismissListener(CancelReserveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.cancel();
	}
}
