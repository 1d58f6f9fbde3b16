/*
 * Shows a hospital's departments as two linked lists and lets the user search doctors by name. On
 * creation init reads the Hospital from the intent extras, posts /ksList with its code and
 * attaches the list listeners. onSuccess parses the reply into departs, each carrying its own
 * sub-departments, and fills the right-hand list from the first entry. The two radio buttons swap
 * the department pane and the doctor pane. A search from the button or the Enter key stores the
 * text in keyword and posts /searchDoc.do, whose doctors onSuccess puts in the doctor list, while
 * onFailure and onException show dialogs chosen by URL or tag.
 */
package com.draneza.hospitalapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.DepartmentAdapter;
import com.draneza.hospitalapp.adapter.DoctorAdapter2;
import com.draneza.hospitalapp.adapter.SecondDepartAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.DepartFirst;
import com.draneza.hospitalapp.http.bean.DepartSecond;
import com.draneza.hospitalapp.http.bean.Doctor;
import com.draneza.hospitalapp.http.bean.Hospital;
import com.draneza.hospitalapp.http.response.DoctorRsp;
import com.draneza.hospitalapp.util.InputMethodUtils;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnKey;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DepartmentActivity extends FormsActivity {
	
	/**
	 * 科室一级列表适配器
	 */
	DepartmentAdapter departAdapter;
	
	/**
	 * 科室二级列表适配器
	 */
	SecondDepartAdapter secondAdapter;
	
	/**
	 * 科室一级列表数据
	 */
	List<DepartFirst> departs = new ArrayList<DepartFirst>();
	
	/**
	 * 科室二级列表数据
	 */
	List<DepartSecond> secondDeparts = new ArrayList<DepartSecond>();
	
	/**
	 * 科室一级列表选中项
	 */
	int selectedPosition = 0;
	
	/**
	 * 搜索的医生姓名
	 */
	private String keyword = "";
	
	/**
	 * 传过来的医院对象
	 */
	private Hospital hospital = new Hospital();
	
	private int flag = 0;
	
	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	
	/**
	 * 返回
	 */
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	
	/**
	 * 科室按钮
	 */
	@ViewInject(R.id.rbDepart)
	private RadioButton departRadio;
	
	/**
	 * 医生按钮
	 */
	@ViewInject(R.id.rbDoctor)
	private RadioButton doctorRadio;
	
	/**
	 * 科室容器
	 */
	@ViewInject(R.id.lltDepart)
	private LinearLayout departLayout;
	
	/**
	 * 医生容器
	 */
	@ViewInject(R.id.lltDoctor)
	private LinearLayout doctorLayout;
	
	/**
	 * 科室一级列表
	 */
	@ViewInject(R.id.lvMain)
	private ListView departList;
	
	/**
	 * 科室二级列表
	 */
	@ViewInject(R.id.lvSecond)
	private ListView secondList;
	
	/**
	 * 搜索的Edit
	 */
	@ViewInject(R.id.etSearch)
	private EditText searchEdit;
	
	/**
	 * 搜索的Button
	 */
	@ViewInject(R.id.tvSearch)
	private TextView searchText;
	
	/**
	 * 搜索到的医生列表
	 */
	@ViewInject(R.id.lvDoctor)
	private ListView doctorList;
	
	private RelativeLayout noDataLayout;
	
	protected boolean initialized = false;
	
	/**
	 * Runs from onCreate after setContentView, because it looks up views in the inflated layout
	 * with findViewById.
	 */
	private void init() {
		appCore.activities.add(this);
		// Expects the launching intent to carry extras holding a Hospital under "hospital"; its
		// name titles the screen and its code keys the department request.
		hospital = (Hospital) super.getIntent().getExtras().get("hospital");
		titleText.setText(hospital.getYy_Name());
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		noDataLayout = (RelativeLayout)findViewById(R.id.rltNoData);
		sendDeptRequest();
		departList.setOnItemClickListener(new DepartmentFirstItemClickListener(this));
		secondList.setOnItemClickListener(new DepartmentSecondItemClickListener(this));
		// Filters apply in array order: ChineseOnlyInputFilter first, then a cap of 10 characters
		// on the search text.
		searchEdit.setFilters(new InputFilter[] {new ChineseOnlyInputFilter(this), new InputFilter.LengthFilter(10)});
	}
	
	@OnClick(R.id.lltLeft)
	public void back(View view) {
		switch(view.getId()) {
			case R.id.lltLeft:
				finish();
				break;
		}
	}
	
	@OnClick(R.id.rbDepart)
	public void checkDepart(View view) {
		// The chosen tab is drawn white and the other orange; leaving the doctor pane also hides
		// the keyboard.
		departRadio.setTextColor(Color.WHITE);
		doctorRadio.setTextColor(getResources().getColor(R.color.orange));
		departLayout.setVisibility(View.VISIBLE);
		doctorLayout.setVisibility(View.GONE);
		InputMethodUtils.hideSoftInput(this, searchEdit);
	}
	
	@OnClick(R.id.rbDoctor)
	public void checkDoctor(View view) {
		departRadio.setTextColor(getResources().getColor(R.color.orange));
		doctorRadio.setTextColor(Color.WHITE);
		departLayout.setVisibility(View.GONE);
		doctorLayout.setVisibility(View.VISIBLE);
		// Opening the doctor pane brings up the keyboard on the search field so the user can type
		// right away.
		InputMethodUtils.showSoftInput(this, searchEdit);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_department);
		init();
	}
	
	public void onDestroyView() {
		InputMethodUtils.hideSoftInput(this, searchEdit);
	}
	
	/** 
	 * 向服务器发送异常时调用 
	 */  
	@Override
	public void onException(String url, String tag, String code, String msg) { 
		super.onException(url, tag, code, msg); 
		// Matching here is on tag, not url; both request kinds show the code argument as the alert
		// text.
		if (tag.contains("/ksList")) {  
			DialogUtils.showAlert(this, code);
		} else if (tag.contains("/searchDoc.do")) {
			DialogUtils.showAlert(this, code);
		}
	}  

	/** 
	 * 向服务器发送请求失败时调用  
	 */  
	@Override
	public void onFailure(String url, String error) { 
		super.onFailure(url, error); 
		if (url.contains("/ksList")) {  
			// A failed department load shows a message dialog whose DepartmentBackListener handles
			// the dismissal, while a failed doctor search only alerts.
			DialogUtils.showMessageDialogWithListener(this, ApiPaths.failureMessage(url), new DepartmentBackListener(this));
		} else if (url.contains("/searchDoc.do")) {
			DialogUtils.showAlert(this, ApiPaths.failureMessage(url));
		}
	}  
	
	/**
	 * 向服务器发送请求之后解析并显示科室数据和医生数据
	 */
	@Override
	public void onSuccess(String url, String tag, String response) {
		super.onSuccess(url, tag, response);
		if (url.contains("/ksList")) {  
			try {
				JSONObject jsonObject = new JSONObject(response);
				JSONArray ja1 = jsonObject.getJSONArray("KsList");
				// Both lists are emptied first, so a repeated reply replaces the old departments
				// instead of appending to them.
				departs.clear();
				secondDeparts.clear();
				for (int i = 0; i < ja1.length(); i++) {
					JSONObject jo1 = ja1.getJSONObject(i);
					DepartFirst depart = new DepartFirst();
					List<DepartSecond> subList = new ArrayList<DepartSecond>();
					depart.setKs_Code(jo1.getString("Ks_Code"));
					depart.setKs_Name(jo1.getString("Ks_Name"));
					// Each first-level department also carries the current hospital's name and
					// code.
					depart.setHospitalName(hospital.getYy_Name());
					depart.setHospitalCode(hospital.getYy_Code());
					// A missing "SubKslist" throws here and jumps to the catch: with three
					// departments where the second lacks it, departs keeps only the first, no
					// adapter is set and the toast appears.
					JSONArray ja2 = jo1.getJSONArray("SubKslist");
					for (int j = 0; j < ja2.length(); j++) {
						JSONObject jo2 = ja2.getJSONObject(j);
						DepartSecond second = new DepartSecond();
						second.setSubKs_Code(jo2.getString("SubKs_Code"));
						second.setSubKs_Name(jo2.getString("SubKs_Name"));
						subList.add(second);
					}
					depart.setSubKslist(subList);
					departs.add(depart);
				}
				// departs is never null here, so only the size decides. With a non-empty list the
				// first department is preselected and its sub-departments fill the right list; an
				// empty KsList swaps both lists for the no-data layout.
				if (departs != null && departs.size() > 0) {
					departAdapter = new DepartmentAdapter(departs, this);
					departAdapter.setSelectedPosition(0);
					departList.setAdapter(departAdapter);
					secondDeparts.addAll(departs.get(0).getSubKslist());
					secondAdapter = new SecondDepartAdapter(secondDeparts, this);
					secondList.setAdapter(secondAdapter);
				} else {
					noDataLayout.setVisibility(View.VISIBLE);
					departList.setVisibility(View.GONE);
					secondList.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.show(this, "数据异常"); 
			}
		}
		// Checked separately, not as else-if. An empty or missing doctor list is reported, a
		// found one is shown; parse errors are just printed.
		if (url.contains("/searchDoc.do")) {
			try {
				// The reply is mapped onto DoctorRsp; a null list and an empty list both count as
				// no result.
				DoctorRsp rsp = JsonParser.parse(response, DoctorRsp.class);
				List<Doctor> doctors = rsp.getList();
				if (doctors == null || doctors.size() <= 0) {
					DialogUtils.showAlert(this, ApiPaths.failureMessage(url));
				} else {
					doctorList.setAdapter(new DoctorAdapter2(this, doctors));
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 请求服务器的科室数据
	 */
	public void sendDeptRequest() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		String code = hospital.getYy_Code();
		params.add(new BasicNameValuePair("Yy_Code", code));
		sendPostRequest(params, this, "/ksList", 1);
	}
	
	/**
	 * 向医院发送搜索医生请求
	 */
	public void sendDoctorRequest() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The stored keyword is the only parameter; the hospital code is not sent with the search.
		params.add(new BasicNameValuePair("docname", keyword));
		sendPostRequest(params, this, "/searchDoc.do", 1);
	}
	
	/**
	 * 搜索医生
	 * @param view
	 */
	@OnClick(R.id.tvSearch)
	public void search(View view) {
		String key = searchEdit.getText().toString();
		if (TextUtils.isEmpty(key)) {
			ToastUtils.showWithIcon(this, "请输入医生姓名", R.drawable.failed);
		} else {
			keyword = key;
			sendDoctorRequest();
		}
	}
	
	@OnKey(R.id.etSearch)
	public boolean search(View v, int keyCode, KeyEvent event) {
		boolean b = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_ENTER:
			// Enter runs the search only on ACTION_DOWN; the matching ACTION_UP is consumed
			// without a second request.
			if (event.getAction() != KeyEvent.ACTION_DOWN) {
				b = true;
				break;
			}
			String key = searchEdit.getText().toString();
			if (TextUtils.isEmpty(key)) {
				ToastUtils.showWithIcon(this, "请输入医生姓名", R.drawable.failed);
			} else {
				keyword = key;
				sendDoctorRequest();
			}
			b = true;
			break;

		// Other keys return false, so the EditText still handles normal typing.
		default:
			break;
		}
		return b;
	}
}
