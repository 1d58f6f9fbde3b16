/*
 * Shows a paged list of the user's visit records and uses a spinner to switch between two kinds,
 * 门诊 and 住院. Picking a spinner entry resets pageNum to 1 and calls sendRequest, which posts
 * PageNum and traceType to /jiuzhenList through FormsActivity. The reply comes back in onSuccess,
 * onException or onFailure. onSuccess turns ItemList into SeeDoctorRecord objects with fields that
 * depend on visitType, stores the next page number and adds the rows to records. Pulling to load
 * more on the XListView calls sendRequest again for the next page, until a reply has IsEnd equal
 * to 1.
 */
package com.draneza.hospitalapp.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.SeeDoctorRecordAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.SeeDoctorRecord;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.hospitalapp.view.XListViewListener;
import com.draneza.saf.utils.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements XListViewListener so that pull gestures on the list call onRefresh and onLoadMore.
 */
public class SeeADoctorActivity extends FormsActivity implements XListViewListener {
	
	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.xListView)
	XListView listView;
	@ViewInject(R.id.rltNoData)
	private RelativeLayout noDataLayout;

	
	private UserInfo userInfo;
	
	/**
	 * Rows shown by the adapter. The first page replaces them, and each later page is added to the
	 * end.
	 */
	List<SeeDoctorRecord> records;
	SeeDoctorRecordAdapter adapter;
	
	@SuppressWarnings("rawtypes")
	ArrayAdapter spinnerAdapter;
	@ViewInject(R.id.spinner01)
	private Spinner spinner;
	
	/**
	 * The selected kind of visit. It decides both the traceType that is sent and which JSON fields
	 * are read.
	 */
	String visitType="门诊";
	private String requestType = "1";
	/**
	 * The page to request next, kept as a string. onSuccess sets it to the returned PageNum plus
	 * one.
	 */
	String pageNum = "1";
	@OnClick(R.id.lltLeft)
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		default:
			break;
		}
	}
	
	@SuppressLint("ResourceAsColor")
	private void initViews() {
		titleView.setText("就诊记录");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.GONE);
		requestType = "1";
		userInfo = appCore.getUserInfo();
		listView.endLoadMore();
		records = new ArrayList<SeeDoctorRecord>();
		// The spinner entries come from R.array.plantes and use the myspinner layout for the
		// closed spinner.
		spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.plantes,R.layout.myspinner); 
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
            	// An ArrayAdapter uses an entry's position as its id, so the first entry selects
            	// 住院 and any other entry selects 门诊.
            	if(id == 0){
            		visitType="住院";
            	}
            	else {
            		visitType = "门诊";
            	}
            	// Each selection requests the chosen list from its first page.
            	pageNum = "1";
            	sendRequest();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
		spinner.setAdapter(spinnerAdapter);
		spinner.setVisibility(View.VISIBLE);

		
		// The adapter takes visitType when it is built. onSuccess builds a new one on each page,
		// so the current type is always used.
		adapter = new SeeDoctorRecordAdapter(this, records, visitType);
		// Loading more is enabled and refreshing is disabled, so list gestures normally reach only
		// onLoadMore.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void sendRequest() {
		// Both visit types use the pageNum left by the previous response.
		if(visitType.equals("住院")){
			requestType = "2";
		}else{
			requestType = "1";
		}
		List pairs = new ArrayList<BasicNameValuePair>();
		pairs.add(new BasicNameValuePair("PageNum", pageNum));
		pairs.add(new BasicNameValuePair("traceType", requestType));
		// The reply is handled in onSuccess, onException or onFailure.
		sendPostRequest(pairs, SeeADoctorActivity.this, "/jiuzhenList", 1);
	}
	
	@Override
	public void onRefresh() {
		// Requests pageNum as it stands, which is the page after the last one loaded.
		sendRequest();
	}

	@Override
	public void onLoadMore() {
		sendRequest();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_see_doctor);
        initViews();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onException(String reyCode, String charCode, String msg,
			String responseBody) {
		super.onException(reyCode, charCode, msg, responseBody);
		// Code 01 is treated as no records and shows the empty layout. Any other code shows the
		// server message in an alert.
		if (reyCode.equals("01")) {
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		}else {
			DialogUtils.showAlert(SeeADoctorActivity.this, msg);
		}
	}
	
	@Override
	public void onFailure(String reyCode, String msg) {
		super.onFailure(reyCode, msg);
		// Any failed request hides the list and shows the empty layout, even if earlier pages were
		// loaded.
		listView.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onSuccess(String requestType, String msg, String responseBody) {
		super.onSuccess(requestType, msg, responseBody);
		try {
			List<SeeDoctorRecord> mRecords = new ArrayList<SeeDoctorRecord>();
			// Loading is stopped before parsing, so the loading indicator ends even if parsing
			// throws.
			listView.stopLoading();
			JSONObject jsonObj = new JSONObject(responseBody);
			JSONArray jsonList = (JSONArray) jsonObj.get("ItemList");
			// For example, PageNum "1" gives pageNum "2". A value that isn't an integer throws and
			// goes to the catch below.
			pageNum = new StringBuilder().append(Integer.parseInt(jsonObj.getString("PageNum"))+1).toString();
			String isEnd = new StringBuilder().append(jsonObj.getString("IsEnd")).toString();
				for (int j = 0; j < jsonList.length(); j++) {
					JSONObject itemObject = jsonList.getJSONObject(j);
					SeeDoctorRecord mRecord = new SeeDoctorRecord();
					// Each kind of visit has its own set of keys. A missing key makes getString
					// throw, and the catch then shows 数据异常.
					if(visitType.equals("住院")){
						mRecord.setYy_Name(itemObject.getString("Yy_Name"));
						mRecord.setZy_Ryks(itemObject.getString("Zy_Ryks"));
						mRecord.setZy_RyDate(itemObject.getString("Zy_RyDate"));
						mRecord.setHz1_Money(itemObject.getString("Hz1_Money"));
						mRecord.setJb_Name(itemObject.getString("Jb_Name"));
						mRecord.setPost_Code(itemObject.getString("Post_Code"));
						mRecord.setZy_CyDate(itemObject.getString("Zy_CyDate"));
						mRecord.setZy_Cyks(itemObject.getString("Zy_Cyks"));
						mRecord.setZy_ZyTs(itemObject.getString("Zy_ZyTs"));
					}else{
						mRecord.setYy_Name(itemObject.getString("Yy_Name"));
						mRecord.setRy_RyKs(itemObject.getString("Ry_RyKs"));
						mRecord.setRy_JzDate(itemObject.getString("Ry_JzDate"));
						mRecord.setJb_Name(itemObject.getString("Jb_Name"));
						mRecord.setHz1_Money(itemObject.getString("Hz1_Money"));
						mRecord.setMz_Code(itemObject.getString("Mz_Code"));
					}
					mRecords.add(mRecord);
				}
			if (mRecords != null && mRecords.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
				// The first page replaces records, and later pages are added to it. The new
				// adapter is given records.
				if ("2".equals(pageNum)) {
					records.clear();
				}
				records.addAll(mRecords);
				// The list view gets a new adapter over the same records list, built with the
				// current visitType.
				adapter = new SeeDoctorRecordAdapter(this, records,visitType);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				if(adapter != null){
					adapter.notifyDataSetChanged();
				}else{
					adapter = new SeeDoctorRecordAdapter(this, mRecords,visitType);
					listView.setAdapter(adapter);
				}
				// IsEnd "1" turns loading more off; any other value turns it back on.
				if("1".equals(isEnd)){
					listView.setPullLoadEnable(false);
					listView.endLoadMore();
				}else{
					listView.setPullLoadEnable(true);
				}
			}else{
				// An empty page hides the list even when earlier pages are already in records.
				listView.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		}catch (Exception e) {
			// Any JSON or number error while parsing ends here with the 数据异常 alert.
			e.printStackTrace();
			DialogUtils.showAlert(this, "数据异常");
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the visible rows each time the activity returns to the foreground.
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		adapter.notifyDataSetChanged();
	}
}
