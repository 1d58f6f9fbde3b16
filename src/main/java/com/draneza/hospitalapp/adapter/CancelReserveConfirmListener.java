/*
 * Runs when the user confirms a cancellation. It builds form parameters from the record and posts
 * them to /appointCancel.do through the activity that hosts the list.
 */
package com.draneza.hospitalapp.adapter;

import android.content.DialogInterface;

import com.draneza.hospitalapp.http.bean.ReserveRecord;
import com.draneza.saf.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 说明：取消预约条目中，如果用户确认取消，调用取消预约接口
 */
class CancelReserveConfirmListener implements DialogInterface.OnClickListener {
	private final ReserveRecord record;
	final CancelReserveClickListener parent;
	
	CancelReserveConfirmListener(CancelReserveClickListener parent,
			ReserveRecord record) {
		this.parent = parent;
		this.record = record;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramWhich) {
		// The adapter's context is cast to BaseActivity, so the adapter must be created with such
		// an activity or this cast throws ClassCastException.
		BaseActivity activity = (BaseActivity) this.parent.adapter.context;
		List<NameValuePair> parames = new ArrayList<NameValuePair>();
		// Concatenating with "" turns each value into text; a null object value is sent as the
		// string "null" rather than failing.
		parames.add(new BasicNameValuePair("patientID", this.record.getPatientID() + ""));
		parames.add(new BasicNameValuePair("clinicLabel", this.record.getClinicLabel() + ""));
		parames.add(new BasicNameValuePair("visitDate", this.record.getVisitDate() + ""));
		parames.add(new BasicNameValuePair("timeDesc", this.record.getTimeDesc() + ""));
		activity.sendPostRequest(parames, activity, "/appointCancel.do", 1);
	}
}
