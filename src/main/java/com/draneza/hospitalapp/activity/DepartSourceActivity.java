/*
 * Lists registration slots for one department and lets the user pick among their visit dates.
 * onCreate reads the title, sub-department code and DepartFirst from the intent extras, then posts
 * Yy_Code, Ks_Code and SubKs_Code to /hyList. onSuccess turns each ItemList entry into a
 * RegisterSource, appends it to allSources and appends its dash-formatted date to visitDates, then
 * shows either the list or the no-data panel. The date picker is built from visitDates with
 * duplicates removed, and inDateShowItem filters allSources down to one date.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.RegisterSourceAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.DepartFirst;
import com.draneza.hospitalapp.http.bean.RegisterSource;
import com.draneza.saf.utils.CalendarUtils;
import com.draneza.saf.utils.DateUtils;
import com.draneza.saf.utils.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description： 排班资源列表
 */
public class DepartSourceActivity extends FormsActivity {
	@ViewInject(R.id.tvTitle) 
	private TextView title;
	@ViewInject(R.id.lltLeft) 
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight) 
	private TextView rightText;
	@ViewInject(R.id.lltRight) 
	private LinearLayout rightLayout;
	@ViewInject(R.id.lltDate) 
	private LinearLayout dateLayout;
	@ViewInject(R.id.tvDate)
	TextView dateText;
	@ViewInject(R.id.lvSource)
	ListView sourceList;
	@ViewInject(R.id.rltNoData)
	private RelativeLayout noDataLayout;
	
	private String[] dateItems;
	private List<RegisterSource> sources;
	RegisterSourceAdapter sourceAdapter;
	List<String>selectedDates;
	
	private String deptName = "";
	private String placeholder = "";
	int viewMode = 1;
	/**
	 * Starts as an empty DepartFirst, which sendRequest reads when the intent had no extras.
	 */
	private DepartFirst departFirst = new DepartFirst();
	private String subDeptCode = "";
	
	private List<RegisterSource> allSources = new ArrayList<RegisterSource>();
	
	/**
	 * Reused result list for inDateShowItem. Each call clears it, so a caller still holding the
	 * previous result sees that result change.
	 */
	List<RegisterSource> dateSources = new ArrayList<RegisterSource>();
	/**
	 * 显示接口请求的日期
	 */
	private List<String> visitDates = new ArrayList<String>();
	private void initViews() {
		sendRequest();
		
		viewMode = appCore.getFrom();
		
		dateItems = CalendarUtils.getWeekDatesTest();
		if(dateItems!=null && dateItems.length>0){
			dateText.setText(dateItems[0]);
		}
		
		deptName = dateItems[0].split("（")[0];
	}

	@OnClick(R.id.lltLeft)
	public void back(View view) {
		switch (view.getId()) {
		case R.id.lltLeft:
			this.finish();
			break;
		default:
			break;
		}
	}

	
	/**
	 * Keeps only the entries of allSources whose visit date equals strSelect exactly, in their
	 * original order. The strings must use the same dash format that onSuccess stores. Returns
	 * dateSources itself, not a copy.
	 */
	public List<RegisterSource> inDateShowItem(List<String> ListStrings,String strSelect) {
		dateSources.clear();
		
		for(int i=0;i<allSources.size();i++)
		{
			if(strSelect.equals(allSources.get(i).getVisitDate())){
				dateSources.add(allSources.get(i));
			}
		}
		
		return dateSources;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_departsource);
		
		Bundle bundle = getIntent().getExtras();
	    if (bundle == null) {
	 	   title.setText("");
	    } else {
	    	// The value stored under "deptCode" becomes the title. This local shadows the deptName
	    	// field, so the field keeps its empty default.
	    	String deptName = (String)bundle.getSerializable("deptCode");
	    	subDeptCode = (String)bundle.getSerializable("SubKs_Code");
	        title.setText(deptName);
	        departFirst = (DepartFirst)bundle.getSerializable("departFirst");
	    }
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		
		// This activity is added to the shared appCore.activities list.
		appCore.activities.add(this);
		
		// The date label is reset to a prompt, because the date list has content only after the
		// /hyList reply arrives.
		dateText.setText("请选择日期");
		sendRequest();
		viewMode = appCore.getFrom();
	}
	
	@Override
	public void onException(String retCode, String path, String decodeMsg, String errNo) {
		super.onException(retCode, path, decodeMsg, errNo);
		
		// Return code "01" for /hyList is treated as an empty schedule: the list and date bar are
		// hidden and the no-data panel is shown. Any other code shows the server message instead.
		if (retCode.equals("01")) {
			if (path.contains("/hyList")) {
				sourceList.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
				dateLayout.setVisibility(View.GONE);
			} 
		} else {
			if (path.contains("/hyList")) {
				DialogUtils.showAlert(this, decodeMsg);
			}
		}
		
	}
	
	@Override
	public void onFailure(String method, String msg) {
		super.onFailure(method, msg);
		if (method.contains("/hyList")) {
			dateLayout.setVisibility(View.GONE);
		}
	}
	
	@OnItemClick(R.id.lvSource)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onSuccess(String path, String retCode, String decodeMsg) {
		super.onSuccess(path, retCode, decodeMsg);
		
		if (path.contains("/hyList")) {
			try {
				JSONObject jobject = new JSONObject(decodeMsg);
				JSONArray ary = jobject.getJSONArray("ItemList");
				
				for (int i = 0; i < ary.length(); i++) {
					JSONObject jobject1 = ary.getJSONObject(i);
					RegisterSource source = new RegisterSource();
					source.setCharge(jobject1.getString("Charge"));
					source.setChargeFlag(jobject1.getString("ChargeFlag"));
					source.setClinicID(jobject1.getString("ClinicID"));
					source.setClinicRest(jobject1.getString("ClinicRest"));
					source.setClinicType(jobject1.getString("ClinicType"));
					source.setDoctorName(jobject1.getString("DoctorName"));
					source.setKs_Code(jobject1.getString("Ks_Code"));
					source.setKs_Name(jobject1.getString("Ks_Name"));
					source.setRefundFlag(jobject1.getString("RefundFlag"));
					source.setSpeciality(jobject1.getString("Speciality"));
					source.setSubKs_Code(jobject1.getString("SubKs_Code"));
					source.setSubKs_Name(jobject1.getString("SubKs_Name")); 
					source.setTimeDesc(jobject1.getString("TimeDesc"));
					// VisitDate is converted to dash form so it matches the strings offered by the
					// date picker and compared in inDateShowItem.
					source.setVisitDate(DateUtils.toDashDate(jobject1.getString("VisitDate")).toString()+"");
					source.setYy_Code(jobject1.getString("Yy_Code"));
					source.setYy_Name(jobject1.getString("Yy_Name"));
					// One date is added per slot, so visitDates holds repeats until showDate
					// removes them.
					visitDates.add(DateUtils.toDashDate(jobject1.getString("VisitDate")).toString()+"");
					allSources.add(source);
				}
				
				if (allSources!=null && allSources.size()>0) {
					sourceList.setVisibility(View.VISIBLE);
					sources = new ArrayList<RegisterSource>();
					sources.clear();
					sources.addAll(allSources);
					sourceAdapter = new RegisterSourceAdapter(this, allSources, viewMode, this);
					sourceList.setAdapter(sourceAdapter);
					sourceAdapter.notifyDataSetChanged();
					noDataLayout.setVisibility(View.GONE);
				} else {
					sourceList.setVisibility(View.GONE);
					noDataLayout.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
				dateLayout.setVisibility(View.GONE);
				DialogUtils.showAlert(this, "数据异常");
			}
		}
	}
	
	public void sendRequest(){
		String hospitalName = departFirst.getHospitalName();
		String ks_Code1 = departFirst.getKs_Code();
		String yy_Code = departFirst.getHospitalCode();
		List<NameValuePair> nameValue = new ArrayList<NameValuePair>();
		nameValue.add(new BasicNameValuePair("Yy_Code", yy_Code));
		nameValue.add(new BasicNameValuePair("Ks_Code", ks_Code1));
		nameValue.add(new BasicNameValuePair("SubKs_Code", subDeptCode));
		sendPostRequest(nameValue, this, "/hyList", 1);
	}
	
	/**
	 * 点击日期显示
	 * @param view
	 */
	@OnClick(R.id.rltDate)
	public void showDate(View view) {
		// Does nothing until at least one slot date has been received.
		if(visitDates==null || visitDates.size()<1){
			return;
		}
		// Deduplication runs in place on visitDates itself, so after the first pass the field
		// holds only unique dates, and the second pass finds nothing left to remove.
		selectedDates = showDateListRegisterSource(showDateListRegisterSource(visitDates));
		String[] dates = new String[selectedDates.size()];
		for (int i = 0; i < selectedDates.size(); i++) {
			dates[i] = (String) selectedDates.get(i);
		}
		int checkedItem = dates.length;
		//显示
		DialogUtils.showListDialog(this, "选择日期", dates, new DepartSourceDialogListener(this,dates));	
	}
	
	/**
	 * 去掉日期重复
	 * @param strList
	 * @return
	 */
	public List<String> showDateListRegisterSource(List<String> strList){
		// Removes duplicates in place, keeping the first occurrence of each value at its position,
		// in quadratic time. Example: for [a, b, a, a] at i=0, j=2 removes an a to give [a, b, a].
		// j then steps back to 1 and forward to 2, which removes the last a to give [a, b]. The
		// argument list itself is modified and returned.
		for (int i = 0; i < strList.size(); i++) {
			for (int j = i + 1; j < strList.size(); j++) {  
				if (strList.get(i).equals(strList.get(j))) {
					strList.remove(j);
					// stay on the same index, the next element has moved into it
					j--;
				}
			}
		}
		return strList;
	}
	
}
