/*
 * Binds medical-visit records to list rows and opens the detail screen when a row is tapped.
 * visitType decides which record fields fill the department and time views.
 * SeeDoctorRecordClickListener also passes visitType on, reading the package-visible context,
 * records and visitType fields. A null record list is treated as empty.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.SeeDoctorRecord;

import java.util.List;

/**
 * 就医记录adapter
 */
public class SeeDoctorRecordAdapter extends BaseAdapter {
	Context context;
	List<SeeDoctorRecord> records;
	/**
	 * Compared with "住院" in getView, so it must not be null once there are records to bind.
	 */
	String visitType;

	public SeeDoctorRecordAdapter(Context context, List<SeeDoctorRecord> records2, String visitType) {
		this.context = context;
		this.records = records2;
		this.visitType = visitType;
	}

	@Override
	public int getCount() {
		return this.records == null ? 0 : this.records.size();
	}

	@Override
	public Object getItem(int position) {
		return this.records == null ? null : this.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup paramViewGroup) {
		SeeDoctorRecordViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new SeeDoctorRecordViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.see_a_doctor_item, null);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
			viewHolder.deptView = (TextView) convertView.findViewById(R.id.tvDeptName);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.ll_see_a_d);
			viewHolder.labelView1 = (TextView) convertView.findViewById(R.id.textview2);
			viewHolder.labelView2 = (TextView) convertView.findViewById(R.id.textview3);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SeeDoctorRecordViewHolder) convertView.getTag();
		}

		if (records != null) {
			final SeeDoctorRecord record = records.get(position);
			viewHolder.nameView.setText(record.getYy_Name() + "");
			
			// For "住院", the labels switch to admission department and admission time, and the
			// inpatient fields are shown. Other types show the outpatient fields under the
			// layout's own labels. visitType is set only in the constructor, so recycled rows
			// never carry labels from the other branch.
			if(this.visitType.equals("住院")) {
				viewHolder.labelView1.setText("入院科室:");
				viewHolder.deptView.setText(record.getZy_Ryks());
				viewHolder.labelView2.setText("入院时间:");
				viewHolder.timeView.setText(record.getZy_RyDate());
			}else {
				viewHolder.deptView.setText(record.getRy_RyKs());
				viewHolder.timeView.setText(record.getRy_JzDate());
			}
			
			// The listener goes on the inner layout rather than the whole row, and it is recreated
			// on each bind so it carries the current position.
			viewHolder.layout.setOnClickListener(new SeeDoctorRecordClickListener(this, position));
		}
		return convertView;
	}

}
