/*
 * Shows department registration sources, one map per row, with charge type, remaining count, day
 * and half-day, fee and doctor. setData swaps the backing list and calls notifyDataSetChanged so
 * the list redraws, while the constructor only stores its list. getView reuses
 * item_bd_departsource rows through a DepartSourceViewHolder tag and derives the charge label from
 * whether a doctor name is present.
 */
package com.draneza.hospitalapp.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.saf.base.Session;

import java.util.List;
import java.util.Map;

/**
 * 科室挂号  数据展示
 */
public class DepartSourceAdapter extends BaseAdapter {
	private Context context = null;// 上下文
	private List<Map<String, Object>> dataList = null;// 结合ListView的数据源
	private Session dataHelper;

	public DepartSourceAdapter(Context context, List<Map<String, Object>> dataList) {
		this.context = context;
		this.dataList = dataList;
	}
 
	// 数据源发生变化通知UI刷新
	public void setData(List<Map<String, Object>> dataList) {
		// Without the notify call, the ListView would keep drawing with its old count and rows.
		// Passing null would make getCount throw.
		this.dataList = dataList;
		this.notifyDataSetChanged();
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
		final DepartSourceViewHolder viewHolder;
		// 自定显示样式
		if (convertView == null) {
			viewHolder = new DepartSourceViewHolder();
			convertView = View.inflate(context, R.layout.item_bd_departsource, null);
			// Here you have to declare and findViewById
			viewHolder.chargeView = (TextView) convertView.findViewById(R.id.tv_ReqestChargeName);
			viewHolder.leftView = (TextView) convertView.findViewById(R.id.tv_ReqestLeft);
			viewHolder.dayView = (TextView) convertView.findViewById(R.id.tv_RequestDay);
			viewHolder.feeView = (TextView) convertView.findViewById(R.id.tv_ReqestFee);
			viewHolder.doctorView = (TextView) convertView.findViewById(R.id.tv_ReqestDoctorName);
			viewHolder.nextButton = (TextView) convertView.findViewById(R.id.btn_next);
			
			// Set the tag to the view, which is an efficient operation.
			// 为view设置标签
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DepartSourceViewHolder) convertView.getTag();
		}
		

		// 数据的绑定
		Map<String, Object> departsource = dataList.get(position);
		
		// 普通号、专家号等信息展示
		String fchargeName = departsource.get("ReqestDepartmentName")+"";
		String chargeName = departsource.get("ReqestChargeName")+"";
		// The cast needs a String or null; null turns into the text "null" through valueOf, and
		// any other type throws ClassCastException.
		String getChargeName1= String.valueOf((String) departsource.get("ReqestDoctorName"));
		// An empty or absent doctor name gives 普通号, and any other name gives 专家号.
		if("".equals(getChargeName1) || "null".equals(getChargeName1) || getChargeName1.equals(null)){			
		getChargeName1 = "普通号";
		}else{
		getChargeName1 =  "专家号";
		}
		// For example, no doctor and ReqestChargeName "X" give "普通号(X)".
		viewHolder.chargeView.setText((getChargeName1) + "("+chargeName+")");

		// 剩余号显示
		viewHolder.leftView.setText((String) departsource.get("ReqestLeft"));
		
		// 日期、上下午信息展示
		String dayNow = departsource.get("RequestDay")+"";
		// The last 8 characters of RequestDay are dropped, so an 18-character value keeps its
		// first 10. A value shorter than 8, including the "null" of a missing key, throws
		// StringIndexOutOfBoundsException.
		String dayNowStr = (String) dayNow.subSequence(0, dayNow.length()-8);
		// 日期中间增加空格
		viewHolder.dayView.setText(dayNowStr
				+ "    "
				+ departsource.get("ReqestAmpmName"));
		 
		// 费用信息展示
		viewHolder.feeView.setText(departsource.get("ReqestFee")+"元");
		
		// 医生信息展示
		String f = String.valueOf((String) departsource.get("ReqestDoctorName"));
		// A missing doctor name is shown as the text "null".
		viewHolder.doctorView.setText(f);

		return convertView;
	}
}
