/*
 * Lists a fixed set of city names for selection. onCreate fills the title bar and posts an empty
 * request to /hospitalList. The list is built only when that request succeeds, and the reply body
 * is not read. Backing out returns RESULT_CANCELED to the caller.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.City;
import com.draneza.saf.utils.adapter.BaseListAdapter;
import com.draneza.saf.view.LoadingLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * @description： 选择城市
 */
public class CityActivity extends FormsActivity {
	@ViewInject(R.id.tvTitle) 
	private TextView title;
	@ViewInject(R.id.lltLeft) 
	private LinearLayout leftLayout;
	@ViewInject(R.id.lltLoading)
	private LoadingLayout loadingLayout;

	@ViewInject(R.id.lvCity) 
	private ListView cityList;

	private BaseListAdapter<City> cityAdapter;
	private List<City> cities = new ArrayList<City>();
	
	/**
	 * Each name's array position becomes its city code, so reordering or inserting names changes
	 * the code given to each city.
	 */
	private String[] cityNames = {"石家庄市", "保定市", "邯郸市", "秦皇岛市", "张家口市", "唐山市", "承德市", "廊坊市"};
	
	private void initViews(){
		title.setText("城市");
		leftLayout.setVisibility(View.VISIBLE);
		
		sendRequest();
	}
	
	/**
	 * Clears and rebuilds the list each time, so repeated successful replies do not duplicate
	 * entries. Codes are the index as text: the first name gets "0" and the eighth gets "7".
	 */
	private void loadCities() {
		loadingLayout.showLoading();
		cities.clear();
		for(int i=0; i<cityNames.length; i++) {
			City city = new City();
			city.setCityCode(i+"");
			city.setCityName(cityNames[i]);
			cities.add(city);
		}
		cityAdapter = new CityListAdapter(this, this, cities, R.layout.item_city);
		loadingLayout.hide();
		cityList.setAdapter(cityAdapter);
	}
	
	@OnClick(R.id.lltLeft)
	public void back(View view) {
		switch (view.getId()) {
		case R.id.lltLeft:
			setResult(RESULT_CANCELED);
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		initViews();
	}
	
	@Override
	public void onSuccess(String path, String retCode, String decodeMsg) {
		super.onSuccess(path, retCode, decodeMsg);
		// Only a success on /hospitalList fills the list. If that request fails, the list is never
		// populated.
		if (path.contains("/hospitalList")) {
			loadCities();
		}
	}
	
	public void sendRequest() {
		List<NameValuePair> nameValue = new ArrayList<NameValuePair>();
		sendPostRequest(nameValue, this, "/hospitalList", 1);
	}
	
}
