/*
 * Lists hospitals page by page and lets the user pick a city label. init requests page "1" from
 * /hospitalList, turns on pull-to-load and wires item taps. The base class then passes the raw
 * reply to callback, which unwraps its "body" string, parses one page of hospitals, appends them
 * and advances pageNum for the next onLoadMore. A city picked in CityActivity, opened from
 * lltRight with request code 0, returns through onActivityResult and only changes the right-hand
 * label.
 */
package com.draneza.hospitalapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.HospitalAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.City;
import com.draneza.hospitalapp.http.bean.Hospital;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.hospitalapp.view.XListViewListener;
import com.draneza.saf.view.LoadingLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalActivity extends FormsActivity implements XListViewListener {

	@ViewInject(R.id.tvTitle)
	private TextView titleText;

	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;

	@ViewInject(R.id.tvRight)
	private TextView rightText;

	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	@ViewInject(R.id.lltLoading)
	LoadingLayout loadingLayout;

	@ViewInject(R.id.xListView)
	XListView listView;
	private HospitalAdapter adapter;
	@ViewInject(R.id.rltNoData)
	private RelativeLayout noDataLayout;

	private String cityName;

	private String searchKey;

	List<Hospital> hospitalList = new ArrayList<Hospital>();

	/**
	 * Becomes the reply's PageNum plus one after each parsed page.
	 */
	private String pageNum = "1";

	private Handler handler = new HospitalHandler(this);

	private void init() {
		// Adds this activity to the appCore.activities list.
		appCore.activities.add(this);
		titleText.setText("预约挂号 ");
		leftLayout.setVisibility(View.VISIBLE);

		rightText.setText("城市");
		// The city layout is hidden, though its text is set and its click is handled in back.
		rightLayout.setVisibility(View.GONE);
		// The first request is sent before pull-to-load and the list listener are set up below.
		sendRequest();

		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);

		// Item taps go to a listener built with this activity.
		listView.setOnItemClickListener(new HospitalItemClickListener(this));
	}

	/**
	 * 描述：延时1秒显示加载数据.
	 */
	private void refreshDelayed() {

		loadingLayout.showLoading();
		// 用延时发送消息给handler来实现效果
		handler.sendEmptyMessageDelayed(0, 1000);
	}

	/**
	 * 描述：返回.
	 * 
	 * @param v
	 */
	@OnClick({ R.id.lltLeft, R.id.lltRight })
	public void back(View v) {

		switch (v.getId()) {
		case R.id.lltLeft:
			this.finish();
			break;
		case R.id.lltRight:
			// Request code 0 must match the check in onActivityResult.
			startFoResult(CityActivity.class, 0);
			break;
		}
	}

	@Override
	public void callback(Integer statuscode, String url, String result) {

		super.callback(statuscode, url, result);

		// Only replies whose url contains /hospitalList are parsed; other replies are left to the
		// base class.
		boolean isHospitalList = url.contains("/hospitalList");
		try {
			if (isHospitalList) {
				listView.stopLoadMore();

				// The reply is an envelope whose "body" field holds the page JSON as a string, so
				// it is parsed twice.
				String jsonObject = new JSONObject(result).getString("body");
				JSONObject object = new JSONObject(jsonObject);

				// For example, PageNum "4" gives nextPageNum "5".
				String nextPageNum = (Integer.parseInt(object.getString("PageNum")) + 1)
						+ "";
				String isEnd = object.getString("IsEnd") + "";

				JSONArray jsonArrayGDP = (JSONArray) object.get("ItemList");
				List<Hospital> pageHospitals = new ArrayList<Hospital>();
				for (int i = 0; i < jsonArrayGDP.length(); ++i) {
					JSONObject temp = (JSONObject) jsonArrayGDP.get(i);
					Hospital hospital = new Hospital();
					// Each field is read with getString, so a hospital missing any of its five
					// keys aborts the whole page.
					hospital.setYy_Code(temp.getString("Yy_Code") + "");
					hospital.setYy_Name(temp.getString("Yy_Name") + "");
					hospital.setYyImgName(temp.getString("yyImgName") + "");
					hospital.setYy_Addr(temp.getString("Yy_Addr") + "");// 地址
					hospital.setYy_LngLat(temp.getString("Yy_LngLat") + "");
					pageHospitals.add(hospital);
				}
				pageNum = nextPageNum;
				// Pages are appended, so earlier hospitals stay in the list.
				hospitalList.addAll(pageHospitals);

				if (hospitalList != null && hospitalList.size() > 0) {

					listView.setVisibility(View.VISIBLE);
					noDataLayout.setVisibility(View.GONE);
					// The adapter is made once, on the first non-empty page; later pages only
					// notify it.
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}else{
						adapter = new HospitalAdapter(HospitalActivity.this,
								hospitalList);
						listView.setAdapter(adapter);
					}
					// IsEnd "1" turns off pull-to-load and shows the end marker; any other value
					// keeps it on.
					if ("1".equals(isEnd)) {
						listView.setPullLoadEnable(false);
						listView.showLoadEnd();
					} else {
						listView.setPullLoadEnable(true);
					}
				} else {
					listView.setVisibility(View.GONE);
					noDataLayout.setVisibility(View.VISIBLE);
				}

			}
		} catch (Exception excep) {
			// Errors are only printed: no dialog is shown, and pageNum stays where it was.
			excep.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful return from the city picker is handled; data must then hold a City
		// under "city".
		if (requestCode == 0 && Activity.RESULT_OK == resultCode) {
			City city = (City) data.getSerializableExtra("city");
			rightText.setText(city.getCityName());

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears any refresh or load-more indicator still running when the screen returns.
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
	}

	// 上拉加载下一页（pageNum 由上一页的回复设为下一页）
	@Override
	public void onLoadMore() {
		sendRequest();
	}

	public void sendRequest() {
		List params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("PageNum", pageNum));
		// cityId is the same fixed value on every page, whatever city label is shown.
		params.add(new BasicNameValuePair("cityId", "TSJKK"));
		sendPostRequest(params, this, "/hospitalList", 1);
	}

}
