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
import com.draneza.saf.constant.ServerConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

/**
 * 数据展示 医院信息列表 数据展示
 */
public class HospitalListAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;

	private List<Hospital> hospitalList;

	public HospitalListAdapter(Context c, List<Hospital> list) {
		context = c;
		hospitalList = list;
	}

	@Override
	public int getCount() {
		// The list must be non-null; size() is called with no guard.
		return hospitalList.size();
	}

	@Override
	public Object getItem(int position) {
		return hospitalList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final HospitalViewHolder2 viewHolder;
		if (view == null) {
			viewHolder = new HospitalViewHolder2();
			view = LayoutInflater.from(context).inflate(R.layout.item_health_card, null);
			viewHolder.layoutView = (RelativeLayout) view.findViewById(R.id.lltItem);
			viewHolder.imageView = (ImageView) view.findViewById(R.id.ivImage);
			viewHolder.addressView = (TextView) view.findViewById(R.id.tvAddress);
			viewHolder.nameView = (TextView) view.findViewById(R.id.tvYYName);
			viewHolder.mapButton = (TextView) view.findViewById(R.id.butBaiduMap);
			view.setTag(viewHolder);
		} else {
			viewHolder = (HospitalViewHolder2) view.getTag();
		}
		// If the entry is null, all binding is skipped, so a recycled row keeps showing its
		// previous hospital.
		final Hospital hospital = hospitalList.get(position);
		if (hospital != null) {
			// Concatenating with "" turns a null name into the text "null".
			viewHolder.nameView.setText(hospital.getYy_Name() + "");
			viewHolder.addressView.setText("地址:" +  hospital.getYy_Addr());
			// This name feeds the image URL below. The options use one placeholder for loading,
			// for an empty URI and for failure, cache in memory and on disk, and round the corners
			// with radius 20.
			final String yyImgName = hospital.getYyImgName();
			// 图片显示
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.yiyuan).showImageForEmptyUri(R.drawable.yiyuan).showImageOnFail(R.drawable.yiyuan).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
					.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20)).build();
			
			// A null image name puts the literal text null into the query string.
			final String image = ServerConfig.interfaceUrl + "/getScrollImg?imgName=" + yyImgName;
			// ImageLoader must be initialized before displayImage is called. Calling init on every
			// bind guarantees that, and the library keeps its first configuration on later calls.
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
			ImageLoader.getInstance().displayImage(image, viewHolder.imageView, options);

			// The position is compared as text. Row 0 hides the address and the map button, and
			// row 1 shows them again. Rows 2 and later keep whatever visibility the recycled view
			// had, so a view used for row 0 and then recycled into row 5 stays hidden.
			if ("0".equals(position + "")) {
				viewHolder.addressView.setVisibility(View.GONE);
				viewHolder.mapButton.setVisibility(View.GONE);

			}
			if ("1".equals(position + "")) {
				viewHolder.addressView.setVisibility(View.VISIBLE);
				viewHolder.mapButton.setVisibility(View.VISIBLE);
			}
			// onClick unboxes this tag as an Integer to choose the hospital.
			viewHolder.mapButton.setTag(position);
			
			viewHolder.mapButton.setOnClickListener(this);
		}

		return view;
	}

	// 点击地图按钮打开路线规划
	@Override
	public void onClick(View view) {
		// Only butBaiduMap is handled; clicks on a view with any other id do nothing.
		switch (view.getId()) {
		case R.id.butBaiduMap:
			final int pos = (Integer) view.getTag();
			/**
			 * 点击百度按钮，显示百度图
			 */
			Intent intent = new Intent(context, RoutePlanDemo.class);
			/**
			 * 将医院地址及经纬度传递到百度地图demo
			 */
			
			intent.putExtra("tvAddress", hospitalList.get(pos).getYy_Addr());
			// The address and the coordinates string are sent as extras under the keys tvAddress
			// and Yy_LngLat.
			intent.putExtra("Yy_LngLat", hospitalList.get(pos).getYy_LngLat());
			context.startActivity(intent);

			break;
		}
	}
}
