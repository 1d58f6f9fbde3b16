/*
 * Shows registration time slots from a list of maps, one row per slot with its time span and
 * remaining count. Each map is read by the keys beginTime, endTime and ReqestLeft. getView reuses
 * item_begintime rows through a BeginTimeViewHolder tag. It colors the remaining count one way
 * above 10 and another way at 10 or below.
 */
package com.draneza.hospitalapp.adapter2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.saf.base.BaseActivity;

import java.util.List;
import java.util.Map;

/**
 * 挂号时间  数据展示
 * 
 */
@SuppressLint("ResourceAsColor")
public class BeginTimeAdapter extends BaseAdapter {

	private BaseActivity activity;

	private List<Map<String, Object>> dataList;

	public BeginTimeAdapter(BaseActivity activity, List<Map<String, Object>> dataList) {
		this.activity = activity;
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

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BeginTimeViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new BeginTimeViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_begintime, null);
			viewHolder.beginTimeView = (TextView) convertView.findViewById(R.id.tv_beginTime);
			viewHolder.leftView = (TextView) convertView.findViewById(R.id.tv_ReqestLeft);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BeginTimeViewHolder) convertView.getTag();
		}

		Map<String, Object> departsource = dataList.get(position);
		// Values are joined as text, so "08:00" and "08:30" show as "08:00-08:30", and a missing
		// endTime shows as "null".
		viewHolder.beginTimeView.setText(departsource.get("beginTime") + "-" + departsource.get("endTime"));
		
		// A missing ReqestLeft becomes "null" and makes parseInt throw NumberFormatException, so
		// every map needs a numeric value here.
		int reqestLeft = Integer.parseInt((String.valueOf(departsource.get("ReqestLeft"))));
		// For example, "11" takes the first color and "10" takes the second.
		if (reqestLeft > 10) {
			// The raw value is shown, not the parsed number, so "011" still displays with its
			// leading zero.
			viewHolder.leftView.setText(departsource.get("ReqestLeft") + "");
			int n = Color.parseColor("#09a71b");
			viewHolder.leftView.setTextColor(n);
		} else {
			viewHolder.leftView.setText(departsource.get("ReqestLeft") + "");
			int n = Color.parseColor("#fc6e51");
			viewHolder.leftView.setTextColor(n);
		}

		return convertView;
	}
}
