/*
 * Lists BaodingSheetRecord payment sheets, showing each record's request day, department name and
 * fee. Rows are reused through a PaymentSheetViewHolder kept in the view tag. Each bind attaches a
 * PaymentSheetClickListener carrying that row's record, which opens the payment detail screen.
 */
package com.draneza.hospitalapp.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.baoding.BaodingSheetRecord;
import com.draneza.saf.base.BaseActivity;

import java.util.List;

/**
 * 缴费单适配器
 * 
 */
public class PaymentSheetAdapter extends BaseAdapter {
	
	/**
	 * Used both to inflate rows and, through the click listener, to start the detail activity.
	 */
	BaseActivity activity;
	
	private List<BaodingSheetRecord> records;
	
	public PaymentSheetAdapter(BaseActivity activity,List<BaodingSheetRecord> records) {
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
		PaymentSheetViewHolder holder;
		
		if (convertView == null) {
			holder = new PaymentSheetViewHolder();
			
			convertView = LayoutInflater.from(activity).inflate(R.layout.activity_bd_pay_item, null);
			
			holder.container = (RelativeLayout) convertView.findViewById(R.id.rltMain);
			holder.dateText = (TextView) convertView.findViewById(R.id.tvValue);
			holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
			holder.deptText = (TextView) convertView.findViewById(R.id.tvDept);
			holder.priceText = (TextView) convertView.findViewById(R.id.tvPrice);
			convertView.setTag(holder);
		} else {
			holder = (PaymentSheetViewHolder) convertView.getTag();
		}
		
		final BaodingSheetRecord record = records.get(position);
		holder.dateText.setText(record.getRequestDay());  //请求缴费时间
		// Appending "" makes whatever getRequestFee or the department name returns go to setText
		// as text; a null shows as "null".
		holder.deptText.setText(record.getReqestDepartmentName()+"");  //科室名称
		holder.priceText.setText(record.getRequestFee()+"");  
		 
		// A new listener is made on each bind, so a reused row opens its current record.
		holder.container.setOnClickListener(new PaymentSheetClickListener(this, record));
		return convertView;
	}

}
