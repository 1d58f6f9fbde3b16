/*
 * Shows visit-record detail items from a list of SeeDoctorInfo in item_bd_see_doctor_info rows. It
 * tolerates a null list: the count is 0 and getItem returns null. getView caches seven views in a
 * SeeDoctorInfoViewHolder tag but fills only three of them: the item name, the check value into
 * specView and the item value into itemNoView.
 */
package com.draneza.hospitalapp.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.SeeDoctorInfo;

import java.util.List;

/**
 * 就诊记录 数据展示
 */
public class SeeDoctorInfoAdapter extends BaseAdapter {

	private Context context;
	private List<SeeDoctorInfo> infoList;

	public SeeDoctorInfoAdapter(Context context, List<SeeDoctorInfo> infoList) {
		this.context = context;
		this.infoList = infoList;
	}

	@Override
	public int getCount() {
		// A null list yields no rows, so getView is never asked for a position.
		return infoList == null ? 0 : infoList.size();
	}

	@Override
	public Object getItem(int position) {
		return infoList == null ? null : infoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SeeDoctorInfoViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new SeeDoctorInfoViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bd_see_doctor_info, null);
			viewHolder.itemNameView = (TextView) convertView.findViewById(R.id.tvMxName);
			viewHolder.specView = (TextView) convertView.findViewById(R.id.tvMxgg);
			viewHolder.itemNoView = (TextView) convertView.findViewById(R.id.tvMxNo);
			viewHolder.itemPriceView = (TextView) convertView.findViewById(R.id.tvMxPrice);
			viewHolder.moneyView = (TextView) convertView.findViewById(R.id.tvMxMoney);
			viewHolder.doctorView = (TextView) convertView.findViewById(R.id.tvDoctor);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SeeDoctorInfoViewHolder) convertView.getTag();
		}

		if (infoList != null) {
			final SeeDoctorInfo info = infoList.get(position);
			viewHolder.itemNameView.setText(info.getItemName());
			// The check value goes into the view named specView, not into a view named for the
			// value.
			viewHolder.specView.setText(info.getCheckValue());
			viewHolder.itemNoView.setText(info.getItemValue());
		}
		// The price, money, doctor and time views are not set here, so they keep their layout text
		// or a recycled row's values.
		return convertView;
	}

}
