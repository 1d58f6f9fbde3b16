/*
 * Shows prescription line items, each a map from string keys to values, in rows inflated from
 * item_bd_pay_chufang_info. Each field is set inside its own try block. A missing or wrongly typed
 * value only logs and leaves that one text view as it was, while the row's other fields still
 * fill. A recycled row therefore keeps the earlier text in any field whose set failed.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;

import java.util.List;
import java.util.Map;

public class PrescriptionAdapter extends BaseAdapter {
	
	private Context context = null;
	/**
	 * Each map is read by the keys projectName, dose, price, count, fee, departmentName and
	 * departmentAddress. Values must be CharSequence, such as String, or the cast throws.
	 */
	private List<Map<String, Object>> items = null;

	public PrescriptionAdapter(Context context, List<Map<String, Object>> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int pos = position;
		
		PrescriptionViewHolder prescriptionViewHolder = null;
		if (convertView == null) {
			prescriptionViewHolder = new PrescriptionViewHolder(this);
			// Inflated with no parent, so the row is built on its own before the list attaches it.
			convertView = View.inflate(context, R.layout.item_bd_pay_chufang_info, null);
			prescriptionViewHolder.projectName = (TextView) convertView.findViewById(R.id.tv_xm_mc);
			prescriptionViewHolder.doseView = (TextView) convertView.findViewById(R.id.tv_cf_gg);
			prescriptionViewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_cf_dj);
			prescriptionViewHolder.countView = (TextView) convertView.findViewById(R.id.tv_cf_sl);
			prescriptionViewHolder.feeView = (TextView) convertView.findViewById(R.id.tv_cf_je);
			prescriptionViewHolder.doctorName = (TextView) convertView.findViewById(R.id.tv_doct_name);
			prescriptionViewHolder.address = (TextView) convertView.findViewById(R.id.tv_address);
			convertView.setTag(prescriptionViewHolder);
		} else {
			prescriptionViewHolder = (PrescriptionViewHolder) convertView.getTag();
		}

		Map<String, Object> mapInfo = items.get(pos);

		try {
			// A null value passes the cast and setText shows empty text. A non-text value such as
			// an Integer throws ClassCastException, which is caught and logged.
			prescriptionViewHolder.projectName.setText((CharSequence) mapInfo.get("projectName"));
		} catch (Exception e) {
			Log.i("--ClinicalBillDetailAdapter--93--", "e = " + e.toString());
		}
		
		try {
			prescriptionViewHolder.doseView.setText((CharSequence) mapInfo.get("dose"));
		} catch (Exception e) {
			Log.i("--ClinicalBillDetailAdapter--101--", "e = " + e.toString());
		}
		
		try {
			// The yuan sign is appended after the value, e.g. "12.50" shows as "12.50元". A null
			// price becomes "null元".
			prescriptionViewHolder.priceView.setText((CharSequence) mapInfo.get("price") + "元");
		} catch (Exception e) {
			Log.i("--ClinicalBillDetailAdapter--107--", "e = " + e.toString());
		}
		
		try {
			prescriptionViewHolder.countView.setText((CharSequence) mapInfo.get("count"));
		} catch (Exception e) {
			Log.i("--ClinicalBillDetailAdapter--115--", "e = " + e.toString());
		}
		
		try {
			prescriptionViewHolder.feeView.setText((CharSequence) mapInfo.get("fee") + "元");
		} catch (Exception e) {
			Log.i("--ClinicalBillDetailAdapter--122--", "e = " + e.toString());
		}
		
		try {
			// The empty-string prefix makes a null value show as the text "null" instead of empty.
			prescriptionViewHolder.doctorName.setText("" + (CharSequence) mapInfo.get("departmentName"));
		} catch (Exception e) {
			Log.i("--ClinicalBillDetailAdapter--129--", "e = " + e.toString());
		}
		
		try {
			prescriptionViewHolder.address.setText("" + (CharSequence) mapInfo.get("departmentAddress"));
		} catch (Exception e) {
			Log.i("--ClinicalBillDetailAdapter--136--", "e = " + e.toString());
		}

		return convertView;
	}

}
