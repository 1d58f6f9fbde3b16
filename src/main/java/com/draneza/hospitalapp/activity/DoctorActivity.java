/*
 * Shows a titled doctor list screen with a back button. init sets the title and hides the
 * right-hand header area after onCreate inflates the layout. The three network callbacks only pass
 * through to FormsActivity. The item-click handler looks up the Doctor at the clicked position
 * only while doctors is non-null.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.DoctorAdapter2;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.Doctor;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.List;

public class DoctorActivity extends FormsActivity {
	
	/**
	 * 标题
	 */
	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	
	/**
	 * 返回按钮
	 */
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	
	/**
	 * 医生列表
	 */
	@ViewInject(R.id.lvDoctor)
	private ListView doctorList;
	
	/**
	 * 没有数据的显示中间
	 */
	@ViewInject(R.id.tvNoData)
	private TextView noDataText;
	
	private List<Doctor> doctors;
	
	private DoctorAdapter2 doctorAdapter;
	
	private void init() {
		titleText.setText("医生");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
	}
	
	@OnClick(R.id.lltLeft)
	public void back(View view) {
		switch(view.getId()) {
			case R.id.lltLeft:
				finish();
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, which writes to the injected title and header views.
		setContentView(R.layout.fragment_doctor);
		init();
	}
	
	@Override
	public void onException(String url, String tag, String code, String msg) {
		super.onException(url, tag, code, msg);
	}

	@Override
	public void onFailure(String url, String error) {
		super.onFailure(url, error);
	}

	@Override
	public void onSuccess(String url, String tag, String response) {
		super.onSuccess(url, tag, response);
	}
	
	@OnItemClick(R.id.lvDoctor)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The null check keeps a click from indexing into a list that was never assigned.
		if(doctors != null) {
			Doctor doctor = doctors.get(position);
			
		}
	}
}
