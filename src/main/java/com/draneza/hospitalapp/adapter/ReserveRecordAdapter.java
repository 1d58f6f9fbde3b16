/*
 * Binds reservation records to list rows showing a title, patient name and visit time, plus a
 * cancel button only for records that can be cancelled. Each bind attaches a fresh
 * CancelReserveClickListener for the current record, and that listener leads to the confirm dialog
 * and the cancel request. The context field is package-visible so those listeners can use it.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.ReserveRecord;

import java.util.List;

/**
 * 说明： 预约记录适配器
 */
public class ReserveRecordAdapter extends BaseAdapter {
	Context context;
	private List<ReserveRecord> records;
	
	public ReserveRecordAdapter(Context context,List<ReserveRecord> records){
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return this.records.size();
	}

	@Override
	public Object getItem(int position) {
		return this.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup paramViewGroup) {
		ReserveRecordViewHolder holder;
		if(convertView == null){
			holder = new ReserveRecordViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.reserverecord_item, null);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.lltMain);
			holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
			holder.cancelButton = (Button) convertView.findViewById(R.id.btnCancel);
			
			convertView.setTag(holder);
		}else{
			holder = (ReserveRecordViewHolder) convertView.getTag();
		}
		ReserveRecord record = this.records.get(position);
		
		// The title joins the department and clinic label; for example, department "Surgery" and
		// label "A" give "Surgery(A)".
		String title = record.getDeptName() + "(" + record.getClinicLabel() + ")";
		holder.titleView.setText(title);
		holder.nameView.setText(record.getName() + "");
		holder.timeView.setText(record.getVisitDate() + " " + record.getTimeDesc());
		
		// Adding "" turns a null flag into "null", which hides the button. Only "1" or "可取消" show
		// it.
		String refundFlag = record.getRefundFlag() + "";
		if("1".equals(refundFlag) || "可取消".equals(refundFlag)){
			holder.cancelButton.setVisibility(View.VISIBLE);
		}else{
			holder.cancelButton.setVisibility(View.GONE);
		}
		
		// The listener is set even when the button is hidden, and it is replaced on every bind so
		// a recycled row cancels its current record.
		holder.cancelButton.setOnClickListener(new CancelReserveClickListener(this, record));
		
		return convertView;
	}

}
