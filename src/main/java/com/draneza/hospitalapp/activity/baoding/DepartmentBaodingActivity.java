/*
 * Shows the chosen schedule's details above its time slots and forwards a picked slot to booking.
 * setupPage hands the slot list to BeginTimeAdapter, then showDoctorInfo fills the header from
 * appCore "map" and reads userPhone from the intent extras. Tapping a slot opens
 * RegisterConfirmBaodingActivity with that slot's begin and end time plus userPhone.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter2.BeginTimeAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.view.XListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;
import java.util.Map;

/**
 * Lists the time slots of the schedule picked on the previous screen. It reads the slots from
 * appCore "list" and the schedule from "map", both set before this activity starts.
 */
public class DepartmentBaodingActivity extends FormsActivity implements AdapterView.OnItemClickListener {
	@ViewInject(R.id.tvTitle)
    private TextView titleTextView;

    @ViewInject(R.id.lltLeft)
    private LinearLayout leftLayout;

    @ViewInject(R.id.tvRight)
    private TextView rightTextView;

    @ViewInject(R.id.lltRight)
    private LinearLayout rRLinearLayout;

	@ViewInject(R.id.tv_hospital_names)
	private TextView tv_hospital_names;

	@ViewInject(R.id.tv_outpatient_names)
	private TextView tv_outpatient_names;

	@ViewInject(R.id.tv_doctor_names)
	private TextView tv_doctor_names;

	@ViewInject(R.id.tv_rank_outcall)
	private TextView tv_rank_outcall;

	@ViewInject(R.id.tv_haoyuan_surplus)
	private TextView tv_haoyuan_surplus;

	@ViewInject(R.id.tv_jiuzhen_date)
	private TextView tv_peoriod;


	@ViewInject(R.id.xListView)
	private XListView xlistView;

	private BeginTimeAdapter adapter;

	private List<Map<String, Object>> hdHyTimeList;

	private String userPhone;

	private Bundle bundle = new Bundle();

    @OnClick(R.id.lltLeft)
    public void back(View v){
        switch (v.getId()){
            case R.id.lltLeft:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db_department);
        setupPage();
    }


    private void setupPage() {

    	// Adds this instance to appCore.activities.
    	appCore.activities.add(this);
        titleTextView.setText("医生排班");
        leftLayout.setVisibility(View.VISIBLE);
        rRLinearLayout.setVisibility(View.GONE);
		
		xlistView.initState();
		xlistView.setPullLoadEnable(true);
		xlistView.setPullRefreshEnable(false);
		xlistView.setOnItemClickListener(this);
		xlistView.setVisibility(View.VISIBLE);

		
		hdHyTimeList=(List<Map<String, Object>>) appCore.get("list");
		
		// showDoctorInfo runs after the list setup and is where userPhone is read; onItemClick
		// relies on it having run.
		showSlots(hdHyTimeList);
		showDoctorInfo();

    }
    private void showSlots(List<Map<String, Object>> resourceList) {
		adapter=new BeginTimeAdapter(DepartmentBaodingActivity.this, resourceList);
		xlistView.setAdapter(adapter);

    }

	private void showDoctorInfo() {
		
		// "map" must hold a Map here; a missing entry makes the first get throw during onCreate.
		Map<String, Object> map=(Map<String, Object>) appCore.get("map");

		// Concatenating with "" turns a missing value into the text "null".
		tv_hospital_names.setText(map.get("ReqestDepartmentName") + "");
		tv_outpatient_names.setText(map.get("ReqestChargeName") + "");

		String date = map.get("RequestDay") + "";

		// Drops the time part " 0:00:00" (the last 8 characters) of a value longer than 9; a value
		// of 9 or fewer becomes empty. A missing value turns into "null" (4 characters) and so
		// becomes empty.
		if (date.length() > 9) {
			date = date.substring(0, date.length() - 8);
		} else {
			date = "";
		}

		// Despite its id, this view shows the trimmed day, four spaces, then ReqestAmpmName.
		tv_doctor_names.setText( date + "    " + map.get("ReqestAmpmName"));
		// A missing fee shows as "null元".
		tv_rank_outcall.setText(map.get("ReqestFee") + "元");
		tv_haoyuan_surplus.setText( map.get("ReqestDoctorName") + "");// 	就诊医生
		tv_peoriod.setText(map.get("EmpComment") + "");
		Bundle bundle = getIntent().getExtras();
		// Without extras userPhone stays null and is passed on as null.
		if (bundle!= null) {
			userPhone = bundle.getString("userPhone");
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Uses the same one-row offset as the schedule screen: row 1 reads index 0, and position 0
		// gives -1 and throws.
		String begin = (String) hdHyTimeList.get(position-1).get("beginTime");// 开始时间	
		String endTime = (String) hdHyTimeList.get(position-1).get("endTime");// 结束时间
		// Only the two times and userPhone go into this fresh bundle; the schedule itself stays in
		// appCore "map".
		Bundle bundle = new Bundle();
		
		bundle.putString("beginTime", begin);
		bundle.putString("endTime", endTime);
		bundle.putString("userPhone", userPhone);
	
		startWithBundle(RegisterConfirmBaodingActivity.class, bundle);
	}


}
