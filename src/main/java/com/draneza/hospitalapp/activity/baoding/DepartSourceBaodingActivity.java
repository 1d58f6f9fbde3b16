/*
 * Shows one department's schedules for a day and leads from a schedule to booking. setupPage posts
 * the department code from the extras and requestDay to /hdHyList, and callback lists body.list.
 * Tapping a row stores that schedule and posts the first bank card's value to /hdRegisterQuery. On
 * "00", TimeType "0" opens RegisterConfirmBaodingActivity directly. Any other value goes through
 * /hdHyTimeList to DepartmentBaodingActivity, which reads appCore "list" and "map". Stats "01" and
 * "50" open HdRegisterQYbaodingActivity.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter2.DepartSourceAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.BankCard;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.utils.CalendarUtils;
import com.draneza.saf.utils.DateFormatUtils;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.LoadingLayout;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DepartSourceBaodingActivity extends FormsActivity implements
		AdapterView.OnItemClickListener {


	/**
	 * Labels from CalendarUtils.getWeekDatesFromToday, offered by the date dialog in showDate.
	 */
	String[] dateOptions;

	@ViewInject(R.id.tvTitle)
	private TextView titleTextView;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;

	@ViewInject(R.id.tvRight)
	private TextView rightTextView;

	@ViewInject(R.id.lltRight)
	private LinearLayout rRLinearLayout;

	@ViewInject(R.id.lltLoading)
	private LoadingLayout loadingLayout;

	@ViewInject(R.id.xListView)
	private XListView xListView;

	private DepartSourceAdapter adapter;

	private List<Map<String, Object>> hdHyTimeList;

	@ViewInject(R.id.tvNoData)
	private TextView tvNoData;
	/**
	 * 日期
	 */
	@ViewInject(R.id.tvDate)
	TextView textView;

	/**
	 * Sent to both /hdHyList and /hdHyTimeList, so the slot query uses the same day as the
	 * schedule list.
	 */
	String requestDay;

	private String departCode;

	String selectedDate="";

	private String userPhone;

	private String tip = "";

	/**
	 * Starts empty and is replaced by each "00" reply to /hdHyList; onItemClick indexes into it.
	 */
	private List<Map<String, Object>> hdHyList = new ArrayList<Map<String,Object>>();

	/**
	 * The schedule picked in onItemClick. timeRequest and the /hdRegisterQuery branch read it, and
	 * it is published as appCore "map".
	 */
	private Map<String, Object> map = new HashMap<String, Object>();

	/**
	 * Carried to the next screens, with "userPhone" added by callback. It is separate from the
	 * local bundle that setupPage reads from the intent.
	 */
	private Bundle bundle = new Bundle();

	//日期格式
	SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
	
	private int day=1;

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_departsource);
		setupPage();
	}

	private void setupPage() {
		appCore.activities.add(this);
		
		day=appCore.getFrom();	

		dateOptions=CalendarUtils.getWeekDatesFromToday();
		
		if(dateOptions!=null&&dateOptions.length>0){
			textView.setText(dateOptions[0]);
		}
		// Keeps only the text before the first full-width "（"; an option "A（B" gives "A".
		selectedDate=dateOptions[0].split("（")[0];
		
				
		
		// The label set from dateOptions is replaced here by today's date in yyyy-MM-dd form.
		// requestDay is that text run through DateFormatUtils.toSlashDateNoZeros. Any exception is
		// swallowed and leaves requestDay null, which sendRequest still posts.
		try {
			Date nowDate = new Date(System.currentTimeMillis());
			textView.setText(fmt.format(nowDate));
			requestDay=DateFormatUtils.toSlashDateNoZeros(textView.getText().toString());
		} catch (Exception e) {

		}


	
		Bundle bundle = getIntent().getExtras();

		// Extras must carry "Ks_Name" and "Ks_Code"; with no extras, getString on the null bundle
		// throws here.
		String deptName=bundle.getString("Ks_Name");
		departCode = bundle.getString("Ks_Code");
		titleTextView.setText( deptName);
		leftLayout.setVisibility(View.VISIBLE);
		rRLinearLayout.setVisibility(View.GONE);

		xListView.initState();
		xListView.setPullLoadEnable(true);
		xListView.setPullRefreshEnable(false);
		xListView.setOnItemClickListener(this);

		// Must hold at least one card before a row is tapped, since hdRegisterQuery reads its
		// first element.
		bankCards=(List<BankCard>) appCore.get("bankcardlist");
		
		sendRequest();

	}
	private void showSchedules(List<Map<String, Object>> resourceList) {

		adapter=new DepartSourceAdapter(DepartSourceBaodingActivity.this, resourceList);
		xListView.setAdapter(adapter);

	}
	@Override
	public void callback(Integer reqCode, String url, String result) {
		// The three url branches are separate ifs. Each catches its own errors and only prints
		// them, so a failed parse leaves the screen as it was.
		if (url.contains("/hdHyList")) {
			try {
				Map<String, Object> resultMap = JsonParser.parseToMap(result);
				Map<String, Object> head = (Map<String, Object>) resultMap
						.get("head");
				String stat = (String) head.get("stat");
				String msg = (String) head.get("result");
				if ("00".equals(stat)) {
					Map<String, Object> items = (Map<String, Object>) resultMap
							.get("body");
					hdHyList = (List<Map<String, Object>>) items.get("list");
					// "registerlist" and "map" both get the whole schedule list. "map" is
					// overwritten with the chosen schedule before either next screen starts.
					appCore.put("registerlist", hdHyList);

					appCore.put("map", hdHyList);

					// An empty list, like a non-"00" stat, shows tvNoData in place of the list.
					if (hdHyList.size() > 0) {
						showSchedules(hdHyList);
						tvNoData.setVisibility(View.GONE);
						xListView.setVisibility(View.VISIBLE);
					} else {
						tvNoData.setVisibility(View.VISIBLE);
						xListView.setVisibility(View.GONE);
					}
				} else {
					tvNoData.setVisibility(View.VISIBLE);
					xListView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (url.contains("/hdRegisterQuery")) {

			try {
				Map<String, Object> resultMap = JsonParser.parseToMap(result);
				Map<String, Object> head = (Map<String, Object>) resultMap
						.get("head");
				String stat = (String) head.get("stat");
				String msg = (String) head.get("result");

				if ("00".equals(stat)) {
					// Publishes the schedule chosen in onItemClick, not data from this reply.
					appCore.put("map", map);

					Map<String, Object> items = (Map<String, Object>) resultMap
							.get("body");
					List<Map<String, Object>> ways = (List<Map<String, Object>>) items
							.get("list");
					// userPhone comes from the first entry; an empty list throws, is printed, and
					// no screen opens.
					Map<String, Object> wayDatas = (Map<String, Object>) ways
							.get(0);
					userPhone = (String) wayDatas.get("userPhone");

					bundle.putString("userPhone", userPhone);
					
					// "0".equals tolerates a missing TimeType, which goes to timeRequest, so only
					// the exact value "0" skips slot selection.
					if ("0".equals(map.get("TimeType"))) {
						Intent intent = new Intent();
						intent.putExtras(bundle);
						bundle.putString("userPhone", userPhone);
						startWithBundle(RegisterConfirmBaodingActivity.class, bundle);
					} else {
						timeRequest();
					}

				} else if ("01".equals(stat)) {

					ToastUtils.show(DepartSourceBaodingActivity.this, "查询到用户未签约");
					// bundle is the field, so it still carries any userPhone an earlier "00" reply
					// stored.
					startWithBundle(HdRegisterQYbaodingActivity.class, bundle);


				} else if ("50".equals(stat)) {

					ToastUtils.show(DepartSourceBaodingActivity.this, "查询到您解绑过卡，需重新签约才能挂号");
					startWithBundle(HdRegisterQYbaodingActivity.class, bundle);
				} else {
					ToastUtils.show(DepartSourceBaodingActivity.this, msg);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		if (url.contains("/hdHyTimeList")) {
			try {
				Map<String, Object> resultMap = JsonParser.parseToMap(result);
				Map<String, Object> head = (Map<String, Object>) resultMap
						.get("head");
				String stat = (String) head.get("stat");
				String msg = (String) head.get("result");
				// Any stat other than "00" stops here. A "00" reply reads body.list and opens the
				// slot screen.
				if (!"00".equals(stat)) {
					ToastUtils.show(DepartSourceBaodingActivity.this, msg);
				} else {
					Map<String, Object> items = (Map<String, Object>) resultMap
							.get("body");
					hdHyTimeList = (List<Map<String, Object>>) items.get("list");
					// Stored before startWithBundle so that DepartmentBaodingActivity finds both
					// "list" and "map" when it starts.
					appCore.put("list", hdHyTimeList);
					
					appCore.put("map", map);

					bundle.putString("userPhone", userPhone);
					startWithBundle(DepartmentBaodingActivity.class,
							bundle);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	List<BankCard> bankCards=new ArrayList<BankCard>();

	// 查询是否已开通预约挂号
	public void hdRegisterQuery() {
		List<NameValuePair> datas = new ArrayList<NameValuePair>();

		// Sends the first card's getLmtamt() as accrem; an empty bankCards list throws here.
		datas.add(new BasicNameValuePair("accrem", bankCards.get(0).getLmtamt()));
		sendPostRequest(datas, DepartSourceBaodingActivity.this,
				"/hdRegisterQuery", 1);

	}

	public void sendRequest() {

		List<NameValuePair> datas = new ArrayList<NameValuePair>();

		datas.add(new BasicNameValuePair("departmentCode", departCode));// 科室编码
		datas.add(new BasicNameValuePair("requestDay", requestDay));

		sendPostRequest(datas, DepartSourceBaodingActivity.this,
				"/hdHyList", 1);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {



		// Positions are offset by one, so row 1 maps to index 0; position 0 gives -1 and get
		// throws.
		map = hdHyList.get(position - 1);
		appCore.put("hdHyList", map);
		hdRegisterQuery();
	}

	public void timeRequest() {
		List<NameValuePair> datas = new ArrayList<NameValuePair>();


		// All four codes come from the chosen schedule, and a missing key is sent as null.
		datas.add(new BasicNameValuePair("ReqestDepartmentCode", (String) map
				.get("ReqestDepartmentCode"))); // 开单科室编码
		datas.add(new BasicNameValuePair("ReqestDoctorCode", (String) map
				.get("ReqestDoctorCode"))); // 开单医生编码
		datas.add(new BasicNameValuePair("ReqestChargeType", (String) map
				.get("ReqestChargeType")));// 号源结算类别编码
		datas.add(new BasicNameValuePair("RequestDay", requestDay));// 日期
		datas.add(new BasicNameValuePair("ReqestAmpm", (String) map
				.get("ReqestAmpm")));// 上下午标识
		sendPostRequest(datas, DepartSourceBaodingActivity.this,
				"/hdHyTimeList", 1);
	}
    @OnClick({R.id.tvDate})
	public void showDate(View v){
    		// The dialog opens only when there is at least one option.
    		if (dateOptions == null||dateOptions.length<1) {
    			return;
		}
    		DialogUtils.showListDialog(this, "选择日期", dateOptions, new DepartSourceClickListener(this));
	}

}
