/*
 * List adapter for bill payment records: each row shows the sheet class, department, fee and sheet
 * number, and tapping the row's rltMain area opens ClinicalBillDetailActivity with that
 * SheetRecord.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.ClinicalBillDetailActivity;
import com.draneza.hospitalapp.activity.ClinicalBillRecordActivity;
import com.draneza.hospitalapp.http.bean.SheetRecord;

import java.util.List;

/**
 * 缴费记录 数据展示，点击进入单据明细
 */
public class SheetRecordAdapter extends BaseAdapter {

	private ClinicalBillRecordActivity activity;
	private List<SheetRecord> records;

	public SheetRecordAdapter(ClinicalBillRecordActivity activity, List<SheetRecord> records) {
		this.activity = activity;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.clinicalrecord_item, null);
		}
		// The fee gets a space and a 元 suffix; the other fields are turned into text by adding an
		// empty string.
		SheetRecord record = records.get(position);
		((TextView) convertView.findViewById(R.id.tvName)).setText(record.getSheetclassname() + "");
		((TextView) convertView.findViewById(R.id.tvDept)).setText(record.getDeptname() + "");
		((TextView) convertView.findViewById(R.id.tvPrice)).setText(record.getSheetfee() + " 元");
		((TextView) convertView.findViewById(R.id.tvValue)).setText(record.getSheetno() + "");
		// A new listener replaces the one left on a recycled row, so a row reused for position 3
		// opens record 3 and not the earlier one.
		convertView.findViewById(R.id.rltMain).setOnClickListener(new RecordClickListener(record));
		return convertView;
	}

	/**
	 * Inner class so it can use the adapter's activity to build and start the intent.
	 */
	class RecordClickListener implements View.OnClickListener {
		private final SheetRecord record;

		RecordClickListener(SheetRecord record) {
			this.record = record;
		}

		public void onClick(View v) {
			Intent intent = new Intent(activity, ClinicalBillDetailActivity.class);
			// The record travels under the extra key record.
			intent.putExtra("record", record);
			activity.startActivity(intent);
		}
	}
}
