/*
 * Shows prescription lines, one map per item_bd_pay_chufanguge row, with item name, dose, count,
 * unit price, amount and department. getView inflates a row only when none is recycled and keeps a
 * PrescriptionViewHolder as its tag. Each map is read by the keys projectName, dose, count, price,
 * fee and departmentName.
 */
package com.draneza.hospitalapp.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;

import java.util.List;
import java.util.Map;

/**
 * 医院处方清单 数据展示
 */
public class PrescriptionAdapter extends BaseAdapter {
	private Context context = null;// 上下文
	private List<Map<String, Object>> dataList = null;// 结合ListView的数据源

	public PrescriptionAdapter(Context context, List<Map<String, Object>> dataList){
		this.context = context;
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		// The list must be non-null; size() is not guarded.
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrescriptionViewHolder viewHolder;
		if(convertView == null){
			viewHolder = new PrescriptionViewHolder();
			convertView = View.inflate(context, R.layout.item_bd_pay_chufanguge, null);
			viewHolder.projectNameView = (TextView) convertView.findViewById(R.id.tv_xm_mc);
			viewHolder.categoryView = (TextView) convertView.findViewById(R.id.tv_xm_lb);
			viewHolder.doseView = (TextView) convertView.findViewById(R.id.tv_cf_gg);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_cf_dj);
			viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_cf_sl);
			viewHolder.feeView = (TextView) convertView.findViewById(R.id.tv_cf_je);
			viewHolder.doctorView = (TextView) convertView.findViewById(R.id.tv_doct_name);
			// Set the tag to the view, which is an efficient operation.
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (PrescriptionViewHolder) convertView.getTag();
		}
		
		// Bind the data efficiently with the holder.
		Map<String, Object> prescription = dataList.get(position);
		// projectName, dose and count are cast to CharSequence, so they must be strings or null,
		// and a number stored there throws ClassCastException.
		viewHolder.projectNameView.setText((CharSequence) prescription.get("projectName"));
		viewHolder.doseView.setText((CharSequence) prescription.get("dose"));
		viewHolder.countView.setText((CharSequence) prescription.get("count"));
		// price and fee are concatenated instead of cast, so any type works; for example 12.5
		// shows as "12.5元", and null shows as "null元".
		viewHolder.priceView.setText(prescription.get("price") + "元");
		viewHolder.feeView.setText(prescription.get("fee") + "元");
		// The doctor view shows the department name; appending "" turns null into "null".
		viewHolder.doctorView.setText(prescription.get("departmentName") + "");
		return convertView;
	}

}
