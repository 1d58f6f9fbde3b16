/*
 * Shows the detail of one paid bill. initData takes the bill record from the intent extra "record"
 * and the account value from the first card in appCore "bankcardlist". It fills the user name,
 * doctor and diagnosis views, then posts accrem and payBillNo to /hdPayedDetail. callback turns
 * body.list of the reply into list rows through PrescriptionAdapter. onCreate must call initView
 * before initData, because initData writes into the views that initView finds.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.PrescriptionAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.BankCard;
import com.draneza.hospitalapp.http.bean.baoding.BaodingSheetRecord;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ClinicalBillDetailBDActivity extends FormsActivity implements
		View.OnClickListener {

	public static SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

	public static SimpleDateFormat dashDateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@ViewInject(R.id.tvTitle)
	private TextView titleTextView;

	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;

	@ViewInject(R.id.tvRight)
	private TextView rightTextView;

	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	private TextView tv_cardno_;
	private TextView tv_doctermm_name;
	private TextView tv_doctermm_zhenduan;
	@ViewInject(R.id.lvSheet)
	private XListView lv_pay_indent;

	private PrescriptionAdapter adapter;

	private Context mContext=this;

	private Bundle bundle;

	/**
	 * Starts as an empty record and is replaced by the one from the intent extras when extras
	 * exist.
	 */
	BaodingSheetRecord record = new BaodingSheetRecord();


	/**
	 * Sent as the "accrem" form field. It is set from the first bank card's getLmtamt(), so it
	 * stays null when the intent has no extras.
	 */
	private String accrem;
	
	private String payBillNo;

	private List<Map<String ,Object>> hyList;
	
	private SharedPreferences spf;
	
	/**
	 * Both values come from initData; with no extras they are null and are still sent. The reply
	 * reaches callback, which matches it by url rather than by request code 1.
	 */
	private void loadPayedDetail(){
		List<NameValuePair> datas=new ArrayList<NameValuePair>();
		datas.add(new BasicNameValuePair("accrem", accrem));
		datas.add(new BasicNameValuePair("payBillNo", payBillNo));
		sendPostRequest(datas, ClinicalBillDetailBDActivity.this, "/hdPayedDetail",1);
	}
	
	/**
	 * Builds a new adapter on every call, so each reply replaces the rows instead of adding to
	 * them.
	 */
	private void showDetailList(List<Map<String, Object>> items) {
		
		adapter = new PrescriptionAdapter(ClinicalBillDetailBDActivity.this, items);
		lv_pay_indent.setAdapter(adapter);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_clincal_detail);
		initView();
		initData();
		initListener();

	}

	/**
	 * Only /hdPayedDetail replies are handled. Stat "00" shows body.list, and anything else toasts
	 * head.result. Any parse or cast error is printed and a toast tells the user loading failed.
	 */
	@Override
	public void callback(Integer reqCode, String url, String result) {
		super.callback(reqCode, url, result);
		try {
			Map<String, Object> resultMap = JsonParser.parseToMap(result);
			
			// head is read before the url check, so a reply without head throws for any url and
			// ends in the failure toast.
			Map<String, Object> head = (Map<String, Object>) resultMap.get("head");
			String stat = (String) head.get("stat");
			String msg = (String) head.get("result");
			Map<String, Object> items = (Map<String, Object>) resultMap
					.get("body");
			if (url.contains("/hdPayedDetail")) {
				// A missing stat makes equals throw, which also lands in the catch and shows the
				// generic failure toast instead of head.result.
				if (stat.equals("00")) {
					payedDetails=(List<Map<String, Object>>) items.get("list");
					showDetailList(payedDetails);
				} else {
					ToastUtils.show(ClinicalBillDetailBDActivity.this, msg);
				}
			}



		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(ClinicalBillDetailBDActivity.this, "加载失败");
		}
		
		
	}
	private List<Map<String, Object>> payedDetails;
	
	public void initData() {
		titleTextView.setText("缴费详情");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		spf = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		spf.getString("user_id", "");
		String userNameString=spf.getString("cusname", "");

		bundle = getIntent().getExtras();

		if (bundle != null) {
			new ArrayList<Map<String, Object>>();
			record=(BaodingSheetRecord) bundle.getSerializable("record");
			
			// appCore "bankcardlist" must hold at least one card; an empty list makes get(0) throw
			// here and onCreate fails.
			accrem =((List<BankCard>) appCore.get("bankcardlist")).get(0).getLmtamt();
			payBillNo = record.getPayBillNo();

			
			// The card-number view shows the saved "cusname" preference, or an empty string when
			// none is saved.
			tv_cardno_.setText(userNameString);
			tv_doctermm_name.setText(record.getReqestDoctorName());
			tv_doctermm_zhenduan.setText(record.getDiagnosisResult());
		}
		// Runs whether or not extras exist.
		loadPayedDetail();
	}

	public void initListener() {
		leftLayout.setOnClickListener(this);

	}

	public void initView() {
		
		tv_cardno_=(TextView) findViewById(R.id.tv_spnCardNo);
		tv_doctermm_name = (TextView) findViewById(R.id.tv_docter_name);
		tv_doctermm_zhenduan = (TextView) findViewById(R.id.tv_pay_zhenduan);
		lv_pay_indent = (XListView) findViewById(R.id.lv_pay_indent);
		// Pull-to-load is turned on and pull-to-refresh off before initState.
		lv_pay_indent.setPullLoadEnable(true);
		lv_pay_indent.setPullRefreshEnable(false);
		lv_pay_indent.initState();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the left layout is registered in initListener, so this is the only case that can
		// occur.
		case R.id.lltLeft:
			finish();
			break;
		}

	}

}
