/*
 * Shows two doctor lists on one screen, one for saved experts and one for experts with a
 * registration, switched by two radio-button tabs. On creation both lists are parsed from the
 * embedded JSON constants into DoctorRsp objects through JsonParser. Each list is then bound to
 * its own DoctorAdapter and ListView. The click handler either closes the screen or swaps which
 * tab's layout is visible and which tab label is highlighted. Nothing is fetched from the network;
 * the data is fixed in the class.
 */
package com.draneza.hospitalapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.DoctorAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.Doctor;
import com.draneza.hospitalapp.http.response.DoctorRsp;
import com.draneza.saf.data.json.JsonParser;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的专家
 */
public class MyExpertActivity extends FormsActivity {
	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	
	@ViewInject(R.id.rbCollect)
	private RadioButton collectRadio;
	@ViewInject(R.id.rbRegistered)
	private RadioButton registeredRadio;
	@ViewInject(R.id.lltCollect)
	private LinearLayout collectLayout;
	@ViewInject(R.id.lltRegistered)
	private LinearLayout registeredLayout;

	@ViewInject(R.id.lvCollect)
	private ListView collectList;
	@ViewInject(R.id.lvRegistered)
	private ListView registeredList;

	/**
	 * Each tab has its own adapter and backing list. The adapters are built on these list
	 * instances after the lists are filled, and the lists are never reassigned.
	 */
	private DoctorAdapter collectAdapter;
	private DoctorAdapter registeredAdapter;
	private List<Doctor> collectDoctors = new ArrayList<Doctor>();
	private List<Doctor> registeredDoctors = new ArrayList<Doctor>();

	/** 收藏医生列表数据 */
	public static final String doctorListJsonFirst = "{\"list\":[{"
			+ "\"hosname\":\"秦皇岛市第一医院\","
			+ "\"doctor\":\"陈明远\","
			+ "\"deptname\":\"风湿科\","
			+ "\"cliniclabel\":\"普通号\","
			+ "\"clinicclass\":\"普通\","
			+ "\"speciality\":\"风湿疾病，多年经验。\"},{"
			+ "\"hosname\":\"河北省儿童医院\","
			+ "\"doctor\":\"李四\","
			+ "\"deptname\":\"风湿科\","
			+ "\"cliniclabel\":\"孙立\","
			+ "\"clinicclass\":\"专家\","
			+ "\"speciality\":\"风湿疾病，多年经验。\"},{"
			+ "\"hosname\":\"河北医科大学口腔医院\","
			+ "\"doctor\":\"赵六\","
			+ "\"deptname\":\"风湿科\","
			+ "\"cliniclabel\":\"普通号\","
			+ "\"clinicclass\":\"普通\","
			+ "\"speciality\":\"风湿疾病，多年经验。\"},]}";

	/** 已挂号医生列表数据 */
	public static final String doctorListJsonSecond = "{\"list\":[{"
			+ "\"hosname\":\"秦皇岛市第一医院\","
			+ "\"doctor\":\"张三\","
			+ "\"deptname\":\"风湿科\","
			+ "\"cliniclabel\":\"普通号\","
			+ "\"clinicclass\":\"普通\","
			+ "\"speciality\":\"风湿疾病，多年经验。\"},{"
			+ "\"hosname\":\"河北省儿童医院\","
			+ "\"doctor\":\"王五\","
			+ "\"deptname\":\"风湿科\","
			+ "\"cliniclabel\":\"孙立\","
			+ "\"clinicclass\":\"专家\","
			+ "\"speciality\":\"风湿疾病，多年经验。\"},{"
			+ "\"hosname\":\"河北医科大学口腔医院\","
			+ "\"doctor\":\"刘七\","
			+ "\"deptname\":\"风湿科\","
			+ "\"cliniclabel\":\"普通号\","
			+ "\"clinicclass\":\"普通\","
			+ "\"speciality\":\"风湿疾病，多年经验。\"},]}";

	/**
	 * The layout is set before loadDoctors because loadDoctors writes to the injected title, list
	 * and tab views.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myexpert);
		loadDoctors();
	}

	/**
	 * One handler serves the back area and both tab radio buttons, dispatching on the clicked view
	 * id; any other id does nothing.
	 */
	@OnClick({ R.id.lltLeft, R.id.rbCollect, R.id.rbRegistered })
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		case R.id.rbCollect:
			showCollectTab();
			break;
		case R.id.rbRegistered:
			showRegisteredTab();
			break;
		}
	}

	private void loadDoctors() {
		titleText.setText("我的专家");
		leftLayout.setVisibility(View.VISIBLE);

		// Both constants are parsed before either list is filled, so a failure in either parse
		// skips both addAll calls. Because the exception is only printed, the screen still opens,
		// with empty lists.
		try {
			DoctorRsp doctorRsp = JsonParser.fromJson(doctorListJsonFirst, DoctorRsp.class);
			DoctorRsp doctorRsp1 = JsonParser.fromJson(doctorListJsonSecond, DoctorRsp.class);
			collectDoctors.addAll(doctorRsp.getList());
			registeredDoctors.addAll(doctorRsp1.getList());
		} catch (Exception e) {
			e.printStackTrace();
		}
		collectAdapter = new DoctorAdapter(this, collectDoctors);
		registeredAdapter = new DoctorAdapter(this, registeredDoctors);

		collectList.setAdapter(collectAdapter);
		registeredList.setAdapter(registeredAdapter);

		// 默认显示收藏
		showCollectTab();
	}

	// 收藏显示
	private void showCollectTab() {
		// The selected tab gets white text and the other tab the orange resource colour.
		// showRegisteredTab mirrors this, so after either call exactly one of the two layouts is
		// visible.
		collectRadio.setTextColor(Color.WHITE);
		registeredRadio.setTextColor(getResources().getColor(R.color.orange));
		collectLayout.setVisibility(View.VISIBLE);
		registeredLayout.setVisibility(View.GONE);
	}

	// 已挂号显示
	private void showRegisteredTab() {
		collectRadio.setTextColor(getResources().getColor(R.color.orange));
		registeredRadio.setTextColor(Color.WHITE);
		collectLayout.setVisibility(View.GONE);
		registeredLayout.setVisibility(View.VISIBLE);
	}

}
