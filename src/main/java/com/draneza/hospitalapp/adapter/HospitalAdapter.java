/*
 * Lists hospitals with name, address and a map button, and opens RoutePlanDemo when that button is
 * tapped. The adapter itself is the button's click listener: getView stores the row position in
 * the button's tag, and onClick reads it back to fetch that hospital's name and Yy_LngLat value
 * from the list. A null, empty or literal "null" value counts as missing, which clears the address
 * or hides the button.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.RoutePlanDemo;
import com.draneza.hospitalapp.http.bean.Hospital;

import java.util.List;

/**
 * 医院adapter
 *
 */
public class HospitalAdapter extends BaseAdapter implements View.OnClickListener {
	private List<Hospital> hospitals;
	private Context context;

	/**
	 * Holds the hospital of the row most recently bound by getView; onClick does not use it and
	 * looks the hospital up by the tag position instead.
	 */
	private Hospital current;

	public HospitalAdapter(Context context, List<Hospital> hospitals) {
		this.context = context;

		this.hospitals = hospitals;
	}

	@Override
	public int getCount() {
		return hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		return hospitals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HospitalViewHolder holder = null;

		if (convertView == null) {
			holder = new HospitalViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_hospital, null);
			// 空白处layout
			holder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.lltItem);
			// 显示图片
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.ivImage);
			// 医院名称
			holder.hospitalName = (TextView) convertView
					.findViewById(R.id.tvHospital);
			// 地址
			holder.address = (TextView) convertView.findViewById(R.id.tvAddress);
			holder.mapButton = (TextView) convertView
					.findViewById(R.id.butBaiduMap);

			convertView.setTag(holder);
		} else {
			holder = (HospitalViewHolder) convertView.getTag();
		}

		current = hospitals.get(position);
		if (current != null) {
			holder.hospitalName.setText(current.getYy_Name() + "");
			if (current.getYy_Addr() == null
					|| current.getYy_Addr().equals("")
					|| current.getYy_Addr().equals("null")) {
				holder.address.setText("");
			} else {
				holder.address.setText(current.getYy_Addr());
			}

			// The button is set VISIBLE explicitly in the other branch because a recycled row may
			// still carry GONE from an earlier hospital.
			if (current.getYy_LngLat() == null
					|| current.getYy_LngLat().equals("")
					|| current.getYy_LngLat().equals("null")) {
				holder.mapButton.setVisibility(View.GONE);
			} else {
				holder.mapButton.setVisibility(View.VISIBLE);
			}

			// Setting the tag on every bind keeps it current for recycled rows; a button first
			// bound at position 0 and reused for position 7 sends position 7.
			holder.mapButton.setTag(position);
			holder.mapButton.setOnClickListener(this);

		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.butBaiduMap:
			int position = (Integer) v.getTag();
			Intent intent = new Intent(context,
					RoutePlanDemo.class);
			intent.putExtra("tvAddress", hospitals.get(position).getYy_Name());
			intent.putExtra("Yy_LngLat", hospitals.get(position).getYy_LngLat());
			context.startActivity(intent);
			break;

		}
	}
}
