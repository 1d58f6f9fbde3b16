/*
 * Department list for appointment booking. setupPage registers this activity in
 * appCore.activities, sets the title, posts the fixed hospital code to /hdKsList and prepares the
 * XListView. callback binds the body's KsList to a DepartmentAdapter. It shows the no-data view
 * instead when the list is empty, the stat is not "00" or parsing throws. Tapping a row passes
 * that department's Ks_Name and Ks_Code to DepartSourceBaodingActivity.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.adapter2.DepartmentAdapter;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.view.LoadingLayout;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HospitalBaodingActivity extends FormsActivity implements
		AdapterView.OnItemClickListener {

	// 标题部分与返回部分
	@ViewInject(R.id.tvTitle)
	private TextView titleView;

	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	// 从左边起数第1个是返回图标

	@ViewInject(R.id.tvRight)
	private TextView rightView;

	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	@ViewInject(R.id.lltLoading)
	private LoadingLayout loadingLayout;

	@ViewInject(R.id.xListView)
	private XListView listView;

	@ViewInject(R.id.rltNoData)
	private RelativeLayout noDataLayout;

	private List<Map<String, Object>> departments; // 科室列表

	private DepartmentAdapter departmentAdapter; // 科室适配器

	private String selectedCode; // 选中代码

	/**
	 * One Bundle is reused across taps, and each tap overwrites both keys before starting the next
	 * screen.
	 */
	private Bundle extras = new Bundle();

	// 界面设置
	private void setupPage() {
		// 记录当前 activity
		appCore.activities.add(this);

		titleView.setText("预约挂号 ");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);

		// 发送请求
		sendRequest();

		listView.prepare();
		// Pull-to-load is switched on and pull-to-refresh off, so the list loads once from the
		// request above.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(this);
	}

	// 把获取的数据显示在列表上
	private void showDepartments(List<Map<String, Object>> mList) {
		departmentAdapter = new DepartmentAdapter(this, mList);

		listView.setAdapter(departmentAdapter);

	}

	@OnClick(R.id.lltLeft)
	public void back(View view) {
		switch (view.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void callback(Integer id, String command, String response) {

		if (command.contains("/hdKsList")) {
			try {
				Map<String, Object> responseMap = JsonParser.parseToMap(response);
				Map<String, Object> headMap = (Map<String, Object>) responseMap
						.get("head");
				String stat = (String) headMap.get("stat");
				String result = (String) headMap.get("result");
				if ("00".equals(stat)) {
					Map<String, Object> bodyMap = (Map<String, Object>) responseMap
							.get("body");
					departments = (List<Map<String, Object>>) bodyMap.get("KsList");
					// A missing KsList makes departments null, so size() throws. The catch then
					// shows the no-data view.
					if (departments.size() == 0) {
						listView.setVisibility(View.GONE);
						noDataLayout.setVisibility(View.VISIBLE);

					} else {
						showDepartments(departments);
					}
				} else {
					ToastUtils.show(this, result);
					listView.setVisibility(View.GONE);
					noDataLayout.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				// Parse failures are logged and show the no-data view.
				e.printStackTrace();
				listView.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_hospital);
		setupPage();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
		// List positions run one ahead of departments: tapping position 1 reads departments[0].
		extras.putString("Ks_Name", departments.get(position - 1).get("Ks_Name")
				.toString());
		extras.putString("Ks_Code", departments.get(position - 1).get("Ks_Code")
				.toString());
		startWithBundle(DepartSourceBaodingActivity.class, extras);

	}

	/* 请求科室列表 */
	public void sendRequest() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("Yy_Code", "HBZSYL002"));
		// Request id 1 is passed, but callback dispatches on the "/hdKsList" command.
		sendPostRequest(list, this, "/hdKsList", 1);
	}

}
