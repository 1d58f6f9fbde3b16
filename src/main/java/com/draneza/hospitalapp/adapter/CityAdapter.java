/*
 * Fills health-card region rows in a list and opens route planning when a row's map button is
 * tapped. getView reuses a CityViewHolder kept in the view tag and writes the city name. It then
 * overrides the image, name, address and map-button visibility by position: row 0 is a fixed
 * header, row 1 is a fixed hospital entry, and later rows keep the city name with an empty
 * address. The adapter is its own click listener for every map button, and it stores the row
 * position in the button tag.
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
import com.draneza.hospitalapp.http.bean.City;

import java.util.List;

/**
 * 健康卡所对应的城市联动列表
 */
public class CityAdapter extends BaseAdapter implements View.OnClickListener{
	private Context context;
	private List<City> cities;
	
	public CityAdapter(Context context, List<City> cities) {
		this.context = context;
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return this.cities.size();
	}

	@Override
	public Object getItem(int position) {
		return this.cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup paramViewGroup) {
		CityViewHolder holder;
		
		// Inflation and view lookup happen only once per row view; a recycled view carries its
		// holder in the tag.
		if(convertView == null){
			holder = new CityViewHolder();
			
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_health_card, null);
			
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.lltItem);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.ivImage);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tvAddress);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvYYName);
			holder.mapButton = (TextView) convertView
					.findViewById(R.id.butBaiduMap);
			
			convertView.setTag(holder);
		}else {
			holder = (CityViewHolder) convertView.getTag();
		}
		City city = this.cities.get(position);
		if (city != null) {
			holder.nameView.setText(city.getCityName() + "");
			
			// Image options are built but not applied to any view
			new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.yiyuan)
					.showImageForEmptyUri(R.drawable.yiyuan)
					.showImageOnFail(R.drawable.yiyuan).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true)
					.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20)).build();
			
			
			// The position is compared as text, so "0".equals(position + "") is the same test as
			// position == 0.
			if("0".equals(position + "")) {
				holder.imageView.setBackgroundResource(
						R.drawable.image_hebei_);
				holder.nameView.setText("示范市居民健康卡专区");
				holder.addressView.setVisibility(View.GONE);
				holder.mapButton.setVisibility(View.GONE);
			}
			else if("1".equals(position + "")) {
				holder.imageView.setBackgroundResource(
						R.drawable.image_hebei);
				holder.nameView.setText("示范医疗中心");
				
				holder.addressView.setText("示范省示范市中心路1号");
				holder.addressView.setVisibility(View.VISIBLE);
				holder.mapButton.setVisibility(View.VISIBLE);
			}
			else {
				// Later rows clear the background image and address, and show again the address
				// and map button that row 0 hides, so a recycled header view does not keep them
				// hidden.
				holder.imageView.setBackgroundResource(0);
				holder.addressView.setText("");
				holder.addressView.setVisibility(View.VISIBLE);
				holder.mapButton.setVisibility(View.VISIBLE);
			}
			
			holder.mapButton.setTag(position);
			holder.mapButton.setOnClickListener(this);
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		    // Only the map button is handled. It starts RoutePlanDemo with no extras, so every
		    // row's button opens the same screen.
		    case R.id.butBaiduMap:
			    int position = (int) view.getTag();
			    Intent intent = new Intent(context, RoutePlanDemo.class);  
			    context.startActivity(intent);
			    break;
			default:
				break;
		}	
	}
}
