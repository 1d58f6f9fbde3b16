/*
 * Lists report records in rows, showing patient name, report number and report date. The
 * reportType passed in decides the subtitle: for "检验报告" (lab report) it shows the report name and
 * sets a "检查日期:" ("exam date") label, and for any other type it shows the exam items. A null list
 * gives zero rows. Each bound row's container gets a fresh SeeDoctorClickListener holding this
 * adapter and the row's position.
 */
package com.draneza.hospitalapp.adapter2;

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

public class SeeDoctorRecordAdapter extends BaseAdapter
{
	Context context;
	List<SeeDoctorRecord> records;
	String reportType;
	public SeeDoctorRecordAdapter(Context context, List<SeeDoctorRecord> records,String reportType)
	{
		this.context = context;
		this.records = records;
		this.reportType = reportType;
	}
	@Override
	public int getCount()
	{
		// A null list reports zero rows, so the list never calls getView on it.
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position)
	{
		return records == null ? null : records.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ClinicalRecordHolder holder;
		if(convertView == null)
		{
			holder = new ClinicalRecordHolder();
			
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bd_see_doctor, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.tvTime);
			holder.subtitleView= (TextView)convertView.findViewById(R.id.tvDeptName);
			holder.valueView = (TextView)convertView.findViewById(R.id.tvName);
			holder.container = (LinearLayout)convertView.findViewById(R.id.ll_see_a_d);//行
			holder.moneyView = (TextView)convertView.findViewById(R.id.textview2);
			holder.doctorView = (TextView)convertView.findViewById(R.id.textview3);//检查日期
			holder.timeView = (TextView)convertView.findViewById(R.id.tv_username);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (ClinicalRecordHolder)convertView.getTag();
		}
		if(records!=null)
		{
			SeeDoctorRecord record = records.get(position);
			if(record!=null)
			{
				// reportType must not be null, as equals is called on it; the match is exact, so
				// any other text takes the else branch.
				if(reportType.equals("检验报告"))
				{
					holder.timeView.setText(record.getPatientName());
					holder.valueView.setText(record.getReportNo());
					holder.subtitleView.setText(record.getReportName());
					holder.doctorView.setText("检查日期:");
					holder.titleView.setText(record.getReportDate());
				}
				else
				{
					holder.timeView.setText(record.getPatientName());
					holder.valueView.setText(record.getReportNo());
					holder.subtitleView.setText(record.getExamItems());
					holder.titleView.setText(record.getReportDate());
				}
			}
			// A new listener is built on every bind so that a recycled container carries its
			// current position; it is attached even when the record at that position is null.
			holder.container.setOnClickListener(new SeeDoctorClickListener(this,position));
		}
		return convertView;
	}
	
}
