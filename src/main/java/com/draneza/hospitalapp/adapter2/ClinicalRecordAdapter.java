/*
 * Lists outpatient fee records, one BaodingSheetRecord per clinicalrecord_item row, showing
 * department, fee and day. A ClinicalRecordViewHolder kept as the tag avoids repeated lookups on
 * reuse. Tapping a row opens ClinicalBillDetailBDActivity with the record as the Serializable
 * extra "record". The listener holds the record object itself rather than a position, so later
 * changes to the list do not change which record a bound row opens.
 */
package com.draneza.hospitalapp.adapter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.baoding.ClinicalBillDetailBDActivity;
import com.draneza.hospitalapp.http.bean.baoding.BaodingSheetRecord;
import com.draneza.saf.base.BaseActivity;

import java.util.List;

/**
 * 门诊医药费 数据展示  
 */
public class ClinicalRecordAdapter extends BaseAdapter {

	BaseActivity activity;
	private List<BaodingSheetRecord> recordList;

	public ClinicalRecordAdapter(BaseActivity activity, List<BaodingSheetRecord> recordList) {
		this.activity = activity;
		this.recordList = recordList;
	}

	@Override
	public int getCount() {
		// The list must be non-null; size() is not guarded.
		return recordList.size();
	}

	@Override
	public Object getItem(int position) {
		return recordList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClinicalRecordViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ClinicalRecordViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.clinicalrecord_item, null);
			viewHolder.layoutView = (RelativeLayout) convertView.findViewById(R.id.rltMain);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			viewHolder.deptView = (TextView) convertView.findViewById(R.id.tvDept);
			viewHolder.feeView = (TextView) convertView.findViewById(R.id.tvPrice);
			viewHolder.valueView = (TextView) convertView.findViewById(R.id.tvValue);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ClinicalRecordViewHolder) convertView.getTag();
		}
		
		BaodingSheetRecord record = recordList.get(position);
		// Both the name and department views show the department name; appending "" renders null
		// as "null".
		viewHolder.nameView.setText(record.getReqestDepartmentName() + "");
		viewHolder.deptView.setText(record.getReqestDepartmentName() + "");
		// The fee is shown with the 元 suffix, and a null fee becomes "null 元".
		viewHolder.feeView.setText(record.getRequestFee() + " 元");
		viewHolder.valueView.setText(record.getRequestDay());
		// A new listener is made per bind so a recycled row opens its current record.
		viewHolder.layoutView.setOnClickListener(new ClinicalRecordClickListener(record));
		
		return convertView;
	}
	
	/**
	 * 得到当前的Item信息及点击的界面相应
	 *
	 */
	class ClinicalRecordClickListener implements View.OnClickListener {
		private final BaodingSheetRecord record;

		ClinicalRecordClickListener(BaodingSheetRecord record) {
			this.record = record;
		}

		public void onClick(View arg0) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The record is placed as a Serializable, so BaodingSheetRecord must stay Serializable
			// for this call to compile.
			bundle.putSerializable("record",record);
			intent.putExtras(bundle);
			intent.setClass(activity, ClinicalBillDetailBDActivity.class);
			activity.startActivity(intent);
		}
	}
}
