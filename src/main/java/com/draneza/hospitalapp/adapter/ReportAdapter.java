/*
 * Binds examination reports to list rows and makes each row open its PDF. getView caches a
 * ReportViewHolder in the view tag and fills the hospital name, exam class and department. It
 * shows or hides the status text and icon, then attaches a ReportPdfClickListener carrying the row
 * position. getCount, getItem and getView all treat a null list as empty. The context and list
 * fields are package-visible because the click listener reads them.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.Report;

import java.util.List;

/**
 * 检查报告适配器
 */
public class ReportAdapter extends BaseAdapter {
	Context context;
	List<Report> reports;
	
	public ReportAdapter(Context context, List<Report> reports){
		this.context = context;
		this.reports = reports;
	}

	@Override
	public int getCount() {
		return reports == null ? 0 : reports.size();
	}

	@Override
	public Object getItem(int position) {
		return reports == null ? null : reports.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReportViewHolder holder;
		
		if(convertView == null){
			holder = new ReportViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.report_item, null);
			holder.examClassView = (TextView) convertView.findViewById(R.id.tvClasss);
			holder.deptNameView = (TextView) convertView.findViewById(R.id.tvDeptName);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			holder.statusView = (TextView) convertView.findViewById(R.id.tvStatus);
			holder.infoButton = (Button) convertView.findViewById(R.id.tvInfo);
			holder.statusImageView = (ImageView) convertView.findViewById(R.id.imageview);
			
			convertView.setTag(holder);
		}else {
			holder = (ReportViewHolder) convertView.getTag();
		}
		if(reports != null){
			final Report report = reports.get(position);
			
			holder.nameView.setText(report.getYy_Name());
			holder.examClassView.setText(report.getExamClass() + "");
			holder.deptNameView.setText(report.getPerformedDeptName() + "");
			// A status that is null, empty or the literal text "null" hides both the status text
			// and its image. Any other value shows both, so a recycled row is reset either way.
			if(report.getExamStatus() == null || report.getExamStatus().equals("") || report.getExamStatus().equals("null")){
				holder.statusView.setVisibility(View.GONE);
				holder.statusImageView.setVisibility(View.GONE);
			}else{
				holder.statusView.setText(report.getExamStatus() + "");
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusImageView.setVisibility(View.VISIBLE);
			}
			// A new listener is set on every bind, so a recycled row opens the report for its
			// current position rather than its old one.
			convertView.setOnClickListener(new ReportPdfClickListener(this, position));
			
		}
		return convertView;
	}

}
