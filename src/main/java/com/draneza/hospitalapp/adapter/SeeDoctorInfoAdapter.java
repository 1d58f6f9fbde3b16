/*
 * Binds itemised medical-visit detail lines to list rows. getView inflates item_bd_see_doctor_info
 * once per row view and keeps the seven text views in a SeeDoctorInfoViewHolder stored in the tag.
 * It then writes the name, spec, quantity, price, amount, doctor and time from the matching
 * SeeDoctorInfo. A null list counts as empty, so getCount returns 0 and no row is ever bound.
 */
package com.draneza.hospitalapp.adapter;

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
 * 就医记录明细适配器
 */
public class SeeDoctorInfoAdapter extends BaseAdapter {
	private Context context;
	private List<SeeDoctorInfo> infos;
	
	public SeeDoctorInfoAdapter(Context context, List<SeeDoctorInfo> infos){
		this.context = context;
		this.infos = infos;
	}

	@Override
	public int getCount() {
		return this.infos == null ? 0 : this.infos.size();
	}

	@Override
	public Object getItem(int position) {
		return this.infos == null ? null : this.infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
		SeeDoctorInfoViewHolder holder;
		// Views are inflated and looked up only when the list passes no recycled view; otherwise
		// the holder is read back from the tag.
		if(convertView == null){
			holder = new SeeDoctorInfoViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_bd_see_doctor_info, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvMxName);
			holder.specView = (TextView) convertView.findViewById(R.id.tvMxgg);
			holder.quantityView = (TextView) convertView.findViewById(R.id.tvMxNo);
			holder.priceView = (TextView) convertView.findViewById(R.id.tvMxPrice);
			holder.moneyView = (TextView) convertView.findViewById(R.id.tvMxMoney);
			holder.doctorView = (TextView) convertView.findViewById(R.id.tvDoctor);
			holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
			convertView.setTag(holder);
		}else{
			holder = (SeeDoctorInfoViewHolder) convertView.getTag();
		}
		if(this.infos != null){
			SeeDoctorInfo info = this.infos.get(paramInt);
			// All seven fields are overwritten on each bind, so a recycled row never shows values
			// from its previous item.
			holder.nameView.setText(info.getYyxm_Name());
			holder.specView.setText(info.getYyxm_Gg());
			holder.quantityView.setText(info.getYyxm_Sl());
			holder.priceView.setText(info.getYyxm_Dj());
			holder.moneyView.setText(info.getYyxm_Money());
			holder.doctorView.setText(info.getYyxm_CfYs());
			holder.timeView.setText(info.getYyxm_CfDate());
		}
		return convertView;
	}
}
